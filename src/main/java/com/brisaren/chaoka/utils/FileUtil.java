package com.brisaren.chaoka.utils;

import android.text.TextUtils;

import com.brisaren.chaoka.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files kept by the app. A null charset means UTF-8.
 */
public class FileUtil {

    /**
     * Reads fileName from the app's files dir (its cache dir when fromCache is true). Returns null
     * when the file is absent or can't be read.
     */
    public static String readStringFromFileDir(String fileName, String charsetName, boolean fromCache) {
        File dir = fromCache ? MyApplication.mContext.getCacheDir() : MyApplication.mContext.getFilesDir();
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return null;
        }
        try {
            return readStringFromInputStream(new FileInputStream(file), charsetName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole stream as text and closes it.
     */
    public static String readStringFromInputStream(InputStream inputStream, String charsetName) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString(TextUtils.isEmpty(charsetName) ? "UTF-8" : charsetName);
        } finally {
            inputStream.close();
        }
    }
}
