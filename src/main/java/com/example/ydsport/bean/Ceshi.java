/*
 * An empty class with no fields or methods.
 */
package com.example.ydsport.bean;

public class Ceshi {
}
