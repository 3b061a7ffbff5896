/*
 * Groups named integer codes and decoded strings into nested interfaces so callers can reach each
 * value by a qualified name such as PathConstants.CodeSetA.valueA. The int fields are compile-time
 * constants that the compiler copies into each caller, while every String field except
 * fileSeparator is computed by StringDecoder.decode from a data array and a key array. Each nested
 * interface is initialized on its own, on the first read of one of its String fields, so decoding
 * is spread over first uses rather than done all at once. Nothing here holds mutable state.
 */
package unnamed;

import java.io.File;

/**
 * Interface fields are implicitly public, static and final, so every value below is read-only and
 * shared by all users; the top-level String fields are set in textual order when PathConstants
 * itself initializes.
 */
public interface PathConstants {

    /** Encoded value A */
    String encodedValueA = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Changing any int in these sets requires recompiling every class that reads it, because the
     * constant is copied into that class.
     */
    interface CodeSetA {
        int valueA = 1;
        int valueB = 2;
    }

    /**
     * Twenty-four strings, valueA through valueX, each from its own pair of byte arrays; the first
     * read of any one runs all twenty-four decode calls in declaration order, and an exception
     * from any call leaves the whole interface unusable for the rest of the run.
     */
    interface EncodedTableHolder {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Deprecated: still decoded with its neighbours, but uses outside this interface draw a
         * compiler warning.
         */
        @Deprecated String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueF = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueI = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueJ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueM = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueP = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueQ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueU = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueV = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueX = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface CodeSetB {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
    }

    /** Encoded value B */
    String encodedValueB = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Eighteen strings, valueA through valueR, initialized separately from EncodedTableHolder, so
     * reading one holder never runs the other holder's decode calls.
     */
    interface EncodedTableHolderB {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueF = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueI = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueJ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueM = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueP = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueQ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueR = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface CodeSetC {
        int valueA = 1;
    }

    /**
     * Like the other small holders below, this decodes only when one of its own fields is first
     * read.
     */
    interface EncodedPairHolderA {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Taken from File.separator at runtime, so it is the platform's name separator, for example
     * "/" on Unix-like systems and "\" on Windows; unlike the int codes it is not copied into
     * callers at compile time.
     */
    String fileSeparator = File.separator;

    interface EncodedPairHolderB {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface EncodedPairHolderC {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface EncodedPairHolderD {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface EncodedTripleHolder {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface CodeSetD {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
    }

    /**
     * Runs 1 to 6 and then jumps to 9; no name here maps to 7 or 8.
     */
    interface CodeSetE {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
        int valueG = 9;
    }

    /**
     * Values 1 to 4, then 8 and 12, so the sequence is not contiguous.
     */
    interface CodeSetF {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 8;
        int valueF = 12;
    }

    interface CodeSetG {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
        int valueG = 12;
    }

    /**
     * Declaration order is not numeric order: valueG is 8 but follows valueF at 10.
     */
    interface CodeSetH {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 9;
        int valueF = 10;
        int valueG = 8;
    }

    /**
     * 1, 2 and 4 are distinct powers of two, so OR-ing any of them gives a distinct result, for
     * example 1 | 4 = 5.
     */
    interface CodeSetI {
        int valueA = 1;
        int valueB = 2;
        int valueC = 4;
    }

    interface CodeSetJ {
        int valueA = 1;
        int valueB = 2;
        int valueC = 4;
        int valueD = 8;
        int valueE = 9;
        int valueF = 12;
    }

    /**
     * valueB is -1, the only negative value in this file, and is deprecated; the remaining values
     * are 1, 5 and 2 in declaration order.
     */
    interface CodeSetK {
        int valueA = 1;
        @Deprecated int valueB = -1;
        int valueC = 5;
        int valueD = 2;
    }

    /**
     * Gaps at 3, 6, 7, 10 and 11, so a switch over 1 to 12 finds no name for those values.
     */
    interface CodeSetL {
        int valueA = 1;
        int valueB = 2;
        int valueC = 4;
        int valueD = 5;
        int valueE = 8;
        int valueF = 9;
        int valueG = 12;
    }

    interface CodeSetM {
        int valueA = 1;
        int valueB = 6;
        int valueC = 8;
    }

    interface CodeSetN {
        int valueA = 1;
        int valueB = 2;
        int valueC = 4;
    }

    interface CodeSetO {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
        int valueG = 7;
    }

    /**
     * Four strings that decode together on the first read of any one of them.
     */
    interface EncodedQuadHolder {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface CodeSetAK {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
    }

    /**
     * Starts at 0, so an int field left at its default value already equals valueA.
     */
    interface CodeSetAL {
        int valueA = 0;
        int valueB = 1;
    }

    interface CodeSetQ {
        int valueA = 1;
    }

    interface CodeSetAM {
        int valueA = 1;
    }

    interface CodeSetS {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
    }

    interface CodeSetT {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
    }

    interface CodeSetU {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
    }

    interface CodeSetV {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
    }

    interface CodeSetW {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
    }

    /**
     * Runs 1 to 7 and then 9 to 11; 8 has no name.
     */
    interface CodeSetX {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
        int valueG = 7;
        int valueH = 9;
        int valueI = 10;
        int valueJ = 11;
    }

    interface CodeSetY {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
    }

    /**
     * valueF is 7 and valueG is 6, so alphabetical order of names is not numeric order.
     */
    interface CodeSetZ {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 7;
        int valueG = 6;
    }

    interface CodeSetAA {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
    }

    interface CodeSetAB {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
    }

    interface CodeSetAC {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
        int valueF = 6;
    }

    interface CodeSetAD {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
    }

    interface CodeSetAE {
        int valueA = 1;
        int valueB = 2;
    }

    interface CodeSetAF {
        int valueA = 1;
        int valueB = 2;
        int valueC = 3;
        int valueD = 4;
        int valueE = 5;
    }

    /**
     * valueE and valueF are both 5, so a comparison cannot tell them apart and a switch using both
     * as case labels will not compile; valueC, valueE and valueH are deprecated.
     */
    interface CodeSetAG {
        int valueA = 1;
        int valueB = 2;
        @Deprecated int valueC = 3;
        int valueD = 4;
        @Deprecated int valueE = 5;
        int valueF = 5;
        @Deprecated int valueH = 7;
        int valueG = 6;
        int valueI = 8;
        int valueJ = 9;
        int valueK = 10;
        int valueI2 = 11;
    }

    /**
     * Starts at 2; deprecated valueC (9) and valueG (7) sit among the others, and the
     * non-deprecated values are 2 to 6, 8, and 10 to 15.
     */
    interface CodeSetAH {
        int valueA = 2;
        int valueB = 3;
        @Deprecated int valueC = 9;
        int valueD = 4;
        @Deprecated int valueG = 7;
        int valueE = 5;
        int valueF = 6;
        int valueH = 8;
        int valueI = 10;
        int valueJ = 11;
        int valueK = 12;
        int valueL = 13;
        int valueM = 14;
        int valueN = 15;
    }

    /**
     * Declaration order is not sorted: valueG is 22 but sits between 7 and 8, and 3, 9 to 11, 13,
     * 14, 18, 19 and 24 have no name.
     */
    interface CodeSetAI {
        int valueA = 1;
        int valueB = 2;
        int valueC = 4;
        int valueD = 5;
        int valueE = 6;
        int valueF = 7;
        int valueG = 22;
        int valueH = 8;
        int valueI2 = 12;
        int valueJ = 15;
        int valueK = 16;
        int valueL = 17;
        int valueM = 20;
        int valueN = 21;
        int valueP = 23;
        int valueQ = 25;
        int valueR2 = 26;
        int valueS = 27;
    }

    /**
     * Starts at 3 with no 4; valueF at 22 and valueL at 23 are the only values above 13.
     */
    interface CodeSetAJ {
        int valueA = 3;
        int valueB = 5;
        int valueC = 6;
        int valueD = 7;
        int valueE = 8;
        int valueF = 22;
        int valueG = 9;
        int valueH = 10;
        int valueI = 11;
        int valueJ = 12;
        int valueK = 13;
        int valueL = 23;
    }
}
