package com.ellerix.accesscenter.common.tool;

import java.util.ArrayList;
import java.util.List;

public class FuzzyPlateTools {

    public static List<String> fuzzyCharacter(String plateNum, int plot) {
        List<String> list = new ArrayList<>();
        // Drops the first character. plateNum must not be empty.
        String plateNumPart = plateNum.substring(1, plateNum.length());
        int length = plateNumPart.length();
        for (int i = 0; i < plateNumPart.length(); i++) {
            // Every window fits, the last one too. "豫Q12345" with plot 3 gives [%345, %Q%45,
            // %Q1%5, %Q12%].
            if (i + plot <= length) {
                // Only the window at position i is cut out, even where its text repeats.
                String replace = plateNumPart.substring(0, i) + "%" + plateNumPart.substring(i + plot);
                list.add(replace.startsWith("%") ? replace : "%" + replace);
            }
        }
        return list;
    }


    public static void main(String[] args) {
        System.out.println(fuzzyCharacter("豫Q12345", 3));
    }
}
