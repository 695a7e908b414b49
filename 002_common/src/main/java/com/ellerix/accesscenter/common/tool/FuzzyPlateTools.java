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
            // Strict bound skips the final window. "豫Q12345" with plot 3 gives [%345, %Q%45,
            // %Q1%5].
            if (i + plot < length) {
                // replace swaps every occurrence of the window, not just position i.
                String replace = plateNumPart.replace(plateNumPart.substring(i, i + plot), "%");
                list.add(replace.startsWith("%") ? replace : "%" + replace);
            }
        }
        return list;
    }


    public static void main(String[] args) {
        System.out.println(fuzzyCharacter("豫Q12345", 3));
    }
}
