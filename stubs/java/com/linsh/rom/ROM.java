package com.linsh.rom;

/** Stand-in for linsh RomIdentifier (com.linsh.rom): the ROMs told apart. */
public enum ROM {
    EMUI, Other
}
