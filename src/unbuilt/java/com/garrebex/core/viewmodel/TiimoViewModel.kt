/*
 * Base for view models without an Application; failures are posted to exception, which starts as
 * null.
 */
package com.garrebex.core.viewmodel

import androidx.lifecycle.e0_2
import androidx.lifecycle.o0_2

open class TiimoViewModel : o0_2() {

    val exception = e0_2<Exception?>(null)

}
