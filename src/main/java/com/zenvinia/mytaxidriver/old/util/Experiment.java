/*
 * Reads integers from standard input in an endless loop and prints each one rounded up to the next
 * multiple of 100. Examples: 250 gives 300, 300 stays 300, and -150 gives -100 because ceil(-1.5)
 * is -1.
 */
package com.zenvinia.mytaxidriver.old.util;

import java.util.Scanner;

public class Experiment {
    public static void main(String[] args) {

        while (true) {
            Scanner scanner = new Scanner(System.in);
            int num = scanner.nextInt();
            int rounded = (int) Math.ceil(num / 100.0) * 100;
            System.out.println(num + " -> " + rounded);
        }
    }
}
