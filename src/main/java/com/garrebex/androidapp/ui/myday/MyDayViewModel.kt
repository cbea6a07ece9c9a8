/*
 * A BaseViewModel for My Day that starts from a default MyDayViewData.
 */
package com.garrebex.androidapp.ui.myday

import app.myday.MyDayViewData
import subscription.BaseViewModel

class MyDayViewModel : BaseViewModel<MyDayViewData>(MyDayViewData())
