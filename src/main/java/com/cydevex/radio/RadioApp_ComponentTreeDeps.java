package com.cydevex.radio;

/**
 * Keep track of the dependency tree of components.
 */
class RadioApp_ComponentTreeDeps {
}
