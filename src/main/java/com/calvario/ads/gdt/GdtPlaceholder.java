/*
 * Empty final class with no members or behaviour.
 */
package com.calvario.ads.gdt;

public final class GdtPlaceholder {
}
