/*
 * Computes a 32-bit hash of the first length bytes of an array with seed 0, following the block,
 * tail and finalization structure of MurmurHash3.
 */
package com.google.android.gms.common.util;

public final class Murmur3Hash {
    private Murmur3Hash() {
    }

    private static int murmurHash3(byte[] hashBytes, int length) {
        int hash = 0;
        // length & -4 rounds down to a multiple of four, so 11 gives 8. The bytes before that
        // index are mixed as little-endian 32-bit words.
        int nblocks = (length & -4) + 0;
        for (int i = 0; i < nblocks; i += 4) {
            int k1 = (((hashBytes[i + 1] & 255) << 8) | (hashBytes[i] & 255) | ((hashBytes[i + 2] & 255) << 16) | (hashBytes[i + 3] << 24)) * -862048943;
            hash = ((k1 << 15) | (k1 >>> 17)) * 461845907 ^ hash;
            hash = ((hash << 13) | (hash >>> 19)) * 5 - 430675100;
        }
        int tail = 0;
        // The cases fall through, so a 3-byte tail also collects the second and first tail bytes.
        // A length that is a multiple of four skips the tail entirely.
        switch (length & 3) {
            case 3:
                tail = ((hashBytes[nblocks + 2] & 255) << 16) ^ 0;
            case 2:
                tail |= (hashBytes[nblocks + 1] & 255) << 8;
            case 1:
                int k1 = ((hashBytes[nblocks] & 255) | tail) * -862048943;
                hash ^= ((k1 << 15) | (k1 >>> 17)) * 461845907;
                break;
        }
        // Finalization folds in the length, then spreads the bits with alternating shift-xor and
        // multiply steps.
        int hash2 = hash ^ length;
        int hash3 = (hash2 ^ (hash2 >>> 16)) * -2048144789;
        int hash4 = (hash3 ^ (hash3 >>> 13)) * -1028477387;
        return hash4 ^ (hash4 >>> 16);
    }
}
