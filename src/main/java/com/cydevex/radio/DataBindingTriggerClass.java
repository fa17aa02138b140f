package com.cydevex.radio;

/**
 * This class is a trigger for Android Data Binding annotation processor.
 */
public class DataBindingTriggerClass {
}
