/*
 * Declares an empty public class that has no fields or methods.
 */
package com.android.library.widgets;

public class A {
}
