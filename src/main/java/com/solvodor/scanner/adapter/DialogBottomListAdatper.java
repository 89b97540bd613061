/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.solvodor.scanner.adapter;

public class DialogBottomListAdatper {
}
