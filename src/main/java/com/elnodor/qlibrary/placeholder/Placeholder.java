/*
 * Declares an empty public class with no fields or methods.
 */
package com.elnodor.qlibrary.placeholder;

public class Placeholder {
}
