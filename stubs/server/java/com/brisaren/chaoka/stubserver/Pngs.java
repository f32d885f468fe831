package com.brisaren.chaoka.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Small PNG pictures made in code (no AWT): the picture code's digits, and plain coloured tiles. */
final class Pngs {
    /** 3x5 digit glyphs, row by row. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    private Pngs() {
    }

    /** The digits drawn large on a speckled background, each a little shifted. */
    static byte[] code(String digits, Random random) {
        int scale = 6, w = digits.length() * 26 + 12, h = 48;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int g = 225 + random.nextInt(30);
            px[i] = (g << 16) | (g << 8) | (g - 20);
        }
        for (int d = 0; d < digits.length(); d++) {
            String glyph = DIGITS[digits.charAt(d) - '0'];
            int x0 = 10 + d * 26 + random.nextInt(4), y0 = 6 + random.nextInt(8);
            int colour = random.nextInt(0x60) << 16 | random.nextInt(0x60) << 8 | 0x90;
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if (glyph.charAt(gy * 3 + gx) == '1') {
                        fill(px, w, x0 + gx * scale, y0 + gy * scale, scale, scale, colour);
                    }
                }
            }
        }
        return encode(px, w, h);
    }

    /** A tile in a colour taken from the name, so each picture name keeps its own colour. */
    static byte[] tile(String name, int w, int h) {
        int[] px = new int[w * h];
        int colour = 0x404040 | (name.hashCode() & 0xbfbfbf);
        fill(px, w, 0, 0, w, h, colour);
        fill(px, w, w / 4, h / 3, w / 2, h / 3, 0xffffff);
        return encode(px, w, h);
    }

    private static void fill(int[] px, int w, int x, int y, int fw, int fh, int colour) {
        for (int j = y; j < y + fh && j < px.length / w; j++) {
            for (int i = x; i < x + fw && i < w; i++) {
                px[j * w + i] = colour;
            }
        }
    }

    /** 8-bit RGB PNG, no filtering. */
    private static byte[] encode(int[] px, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int p = px[y * w + x];
                        z.write(p >> 16 & 0xff);
                        z.write(p >> 8 & 0xff);
                        z.write(p & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(header);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
