// Stand-in for com.tubb.smrv's SwipeSwitchListener and SimpleSwipeSwitchListener (not served here).
package com.tubb.smrv.listener

import com.tubb.smrv.SwipeMenuLayout

interface SwipeSwitchListener {
    fun beginMenuClosed(swipeMenu: SwipeMenuLayout?)

    fun beginMenuOpened(swipeMenu: SwipeMenuLayout?)

    fun endMenuClosed(swipeMenu: SwipeMenuLayout?)

    fun endMenuOpened(swipeMenu: SwipeMenuLayout?)
}

open class SimpleSwipeSwitchListener : SwipeSwitchListener {
    override fun beginMenuClosed(swipeMenu: SwipeMenuLayout?) {}

    override fun beginMenuOpened(swipeMenu: SwipeMenuLayout?) {}

    override fun endMenuClosed(swipeMenu: SwipeMenuLayout?) {}

    override fun endMenuOpened(swipeMenu: SwipeMenuLayout?) {}
}
