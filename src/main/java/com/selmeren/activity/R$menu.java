package com.selmeren.activity;

/**
 * Type byte 0x0c marks menu resources. This class has a single entry, the index 0x0000 menu named
 * main.
 */
public final class R$menu {
    public static final int main = 0x7f0c0000;
}
