/*
 * Empty final class implementing a_2, which compiles only if a_2 has no abstract methods.
 */
package com.garrebex.core.util;

import qe.b_2.a_2;

public final class NoOpListener implements a_2 {
}
