package com.linsh.rom;

/** Stand-in for linsh RomIdentifier (com.linsh.rom): what was found out about the ROM. */
public class RomInfo {
    private final ROM mRom;

    RomInfo(ROM rom) {
        mRom = rom;
    }

    public ROM getRom() {
        return mRom;
    }
}
