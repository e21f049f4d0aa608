/*
 * Empty final class with no members or behaviour.
 */
package com.calvario.ads.baidu;

public final class BaiduPlaceholder {
}
