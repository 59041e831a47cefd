/*
 * Declares an empty class with no fields or methods.
 */
package com.base.tools;

public class SQLiteManager{
}
