package com.zalvavan;

/**
 * Data type of the placeholder layout's data variable; the placeholder binds no member of it.
 */
public class Radio {
}
