/*
 * Maps each command's opcode byte to its constant name in declaration order, kept by the
 * LinkedHashMap; opcodes are unique, so no entry overwrites another.
 */
package com.velrifen.wiselibrary;

import java.util.LinkedHashMap;
import java.util.Map;

class EnumUtil {
    static Map<Byte, String> toWiseCommandMap(Class<EmWiseCommand> clzz) {
        LinkedHashMap<Byte, String> map = new LinkedHashMap<>();
        EmWiseCommand[] commands = clzz.getEnumConstants();
        for (EmWiseCommand emWiseCommand : commands) {
            map.put(emWiseCommand.getCmd(), emWiseCommand.name());
        }
        return map;
    }
}
