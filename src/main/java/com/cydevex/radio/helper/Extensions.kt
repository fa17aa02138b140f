/*
 * Small helpers for fragments, activities and services: long toasts, a landscape check, firing a
 * LiveData event with no payload, and hiding the soft keyboard.
 */
package com.cydevex.radio.helper

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.res.Configuration
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

fun Fragment.showMsg(msg: String) {
    // requireActivity throws if the fragment is not attached to an activity.
    Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
}

fun AppCompatActivity.showMsg(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Service.showMsg(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Fragment.isLandscape(): Boolean {
    val orientation: Int = resources.configuration.orientation
    return orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun AppCompatActivity.isLandscape(): Boolean {
    val orientation: Int = resources.configuration.orientation
    return orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * Setting null still notifies observers, so a Void LiveData works as a signal with no payload;
 * this sets value directly, so it must run on the main thread.
 */
fun MutableLiveData<Void?>.call() {
    this.value = null
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}
