/*
 * Zips up to three daily log text files (today, yesterday and the day before) from the app's
 * external "/mtd/" files directory into a single archive in that directory. A static flag keeps a
 * second call from starting while one is in progress. If no files are found, a Toast is shown
 * instead.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.widget.Toast;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UtilityLog {

    /**
     * Reentry guard. It is cleared on the no-files return and in the finally block, so a failed
     * run does not block later calls.
     */
    private static boolean isWorking;

    public static void serverRequestLogs() {
        if (!isWorking) {
            isWorking = true;
            String zipFile;
            List<File> filesList = new ArrayList<>();
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            // Uses TimeUtil's clock rather than the system clock, so the dates follow whatever
            // time that utility reports.
            calendar.setTimeInMillis(TimeUtil.INSTANCE.currentTimeMillis());

            // The formatted date and ".txt" are appended directly to the directory's absolute
            // path, with no separator added here.
            String dateFullPath = MyTaxiDriver.context.getExternalFilesDir("/mtd/").getAbsolutePath() + simpleDateformat.format(calendar.getTime()) + ".txt";
            File file = new File(dateFullPath);
            if (file.exists()) {
                filesList.add(file);
            }

            // Steps back one day, moving across month and year boundaries as needed, to build the
            // next candidate path.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            dateFullPath = MyTaxiDriver.context.getExternalFilesDir("/mtd/").getAbsolutePath() + simpleDateformat.format(calendar.getTime()) + ".txt";
            file = new File(dateFullPath);
            if (file.exists()) {
                filesList.add(file);
            }

            calendar.add(Calendar.DAY_OF_YEAR, -1);
            dateFullPath = MyTaxiDriver.context.getExternalFilesDir("/mtd/").getAbsolutePath() + simpleDateformat.format(calendar.getTime()) + ".txt";
            file = new File(dateFullPath);
            if (file.exists()) {
                filesList.add(file);
            }

            if (filesList.size() == 0) {
                Toast.makeText(MyTaxiDriver.Companion.getContext(),
                        MyTaxiDriver.Companion.getContext().getString(R.string.fileNotFound), Toast.LENGTH_SHORT).show();
                isWorking = false;
                return;
            } else {
                File logDirectory = new File(MyTaxiDriver.context.getExternalFilesDir("").getAbsolutePath());
                // The archive is named after the first file found, which is today's log when that
                // exists, with ".zip" added.
                zipFile = MyTaxiDriver.context.getExternalFilesDir("/mtd/").getAbsolutePath() + File.separator + filesList.get(0).getName() + ".zip";
                File zipLogFiles = new File(zipFile);
                ZipOutputStream zipOutputStream = null;
                try {
                    // The Sentry factory wraps the file stream so that file I/O is reported to
                    // Sentry; the bytes written are unchanged.
                    zipOutputStream = new ZipOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(zipLogFiles), zipLogFiles));
                    byte[] bufferByte = new byte[1024];

                    for (int i = 0; i < filesList.size(); i++) {
                        File f = filesList.get(i);
                        // Entry names are relative to the external files root. For a file outside
                        // that root, relativize returns the file URI unchanged, so the entry gets
                        // its absolute path.
                        String relativePath = logDirectory.toURI().relativize(f.toURI()).getPath();
                        zipOutputStream.putNextEntry(new ZipEntry(relativePath));
                        if (!f.isDirectory()) {
                            try (InputStream is = new BufferedInputStream(SentryFileInputStream.Factory.create(new FileInputStream(f), f))) {
                                int length;
                                // Copies in chunks of up to 1024 bytes until read returns -1 at
                                // end of file.
                                while ((length = is.read(bufferByte, 0, bufferByte.length)) != -1) {
                                    zipOutputStream.write(bufferByte, 0, length);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isWorking = false;
                } finally {
                    isWorking = false;
                    if (zipOutputStream != null) {
                        try {
                            // Closes the last open entry before closing the stream, which writes
                            // the zip central directory.
                            zipOutputStream.closeEntry();
                            zipOutputStream.close();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
