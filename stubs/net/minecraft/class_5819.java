// Stand-in for Random.
package net.minecraft;

public class class_5819 {}
