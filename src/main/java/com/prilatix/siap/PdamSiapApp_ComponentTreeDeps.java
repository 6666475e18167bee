/*
 * Empty public final class with no members, fields or state.
 */
package com.prilatix.siap;

public final class PdamSiapApp_ComponentTreeDeps {
}
