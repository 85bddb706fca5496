/*
 * Empty abstract base type that PayManager extends.
 */
package com.tormenia.proxy.ui.interfaces;

public abstract class  PayBase {
}
