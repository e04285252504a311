/*
 * Lists the .txt files in the app's external files directory, each row showing the file name and a
 * grey human-readable size. Tapping a row opens that file in LogActivity, and the menu can send
 * all listed files as one zip. initListView rebuilds the strings and files lists through
 * countFiles and binds them to the ListView, on create and again whenever LogActivity returns.
 * After the user confirms, serverRequestLogs writes the zip into the mtd subfolder. shareApp then
 * offers that same zip, named after the first listed file, through a share chooser.
 */
package com.zenvinia.mytaxidriver.old.presentation.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.activity.BaseActivity;
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogListActivity extends BaseActivity {

    /**
     * Set while serverRequestLogs is building the zip, so a second confirmation does not start
     * another run at the same time; the finally block clears it after a normal or failed copy.
     */
    private boolean isWorking;
    /**
     * Row labels and the File each row opens; countFiles appends to both in the same loop, so
     * index i in one matches index i in the other.
     */
    private List<CharSequence> strings;
    private List<File> files;

    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content view is set, which is why this
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_list_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.information);
        }
        list = findViewById(android.R.id.list);

		initListView();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any return from LogActivity, whatever its result code, rescans the directory so the rows
		// match its current contents.
		initListView();
	}

	public void initListView() {
		countFiles();
		SelectionAdapter adapter = new SelectionAdapter(this, R.layout.row_log_list,
				R.id.textView, strings);
		list.setAdapter(adapter);
		// The clicked position is used directly as an index into files, which depends on strings
		// and files having been filled in the same order.
		list.setOnItemClickListener((parent, view, position, id) -> {
			Intent intent = new Intent(LogListActivity.this, LogActivity.class);
			intent.putExtra("path", files.get(position).getAbsolutePath());
			startActivityForResult(intent, 1001);
		});
	}

    /**
     * The 15-entry limit counts every entry listFiles returns, not just .txt files, and
     * File.listFiles does not guarantee any order, so which files survive is not by age or name.
     * Only .txt entries become rows.
     */
    private void countFiles() {

        // Delete .txt files beyond the first 15
        File appDirectory = new File(MyTaxiDriver.context.getExternalFilesDir("").getAbsolutePath());
        File[] logDirectory = appDirectory.listFiles();
		if (logDirectory != null && logDirectory.length > 15) {
			for (int i = 15; i < logDirectory.length; i++) {
				if (logDirectory[i].getAbsolutePath().endsWith(".txt")) { // if it ends with .txt then delete
					logDirectory[i].delete();
				}
			}
			// Listing again keeps the files just deleted out of the rows built below.
			logDirectory = appDirectory.listFiles();
		}

        if (strings == null)
            strings = new ArrayList<>();
        else
            strings.clear();

        files = new ArrayList<>();
        if (logDirectory != null) {
            for (File file : logDirectory) {
				if (file.getAbsolutePath().endsWith(".txt")) {
					// Above 1024 bytes the size is shown in Kb, above 1024 Kb in Mb, always with
					// one decimal in the default locale's format; e.g. 1536 bytes gives 1536 /
					// 1024 = 1.5, shown as "1.5 Kb", while 500 bytes shows as "500.0 B".
					float length = Float.parseFloat(String.valueOf(file.length()));
					String lengthStr;
					if (length > 1024) {
						float kb = length / 1024;
						if (kb > 1024) {
							float mb = length / (1024 * 1024);
							lengthStr = String.format("%.1f", mb) + " Mb";
						} else {
							lengthStr = String.format("%.1f", kb) + " Kb";
						}
					} else {
						lengthStr = String.format("%.1f", length) + " B";
					}
					// Html.fromHtml puts the size on a second line in grey.
					strings.add(Html.fromHtml(file.getName() + "<br/>" + String.format("<font color=\"%s\">%s</font>", "#888888",
							lengthStr)));
					files.add(file);
				}
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.log_send, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the send item opens a yes/no dialog; every path returns true,
        // so the menu event counts as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.log_send:
                // One listener serves both buttons. Only the positive button acts, building the
                // zip before sharing it, since shareApp offers the zip only if the file already
                // exists.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    // Yes button clicked
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        serverRequestLogs();
                        shareApp();
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(LogListActivity.this, R.style.CustomAlertTheme));
                builder.setMessage(getString(R.string.RUSure))
                        .setPositiveButton(R.string.yes, dialogClickListener)
                        .setNegativeButton(R.string.no, dialogClickListener)
                        .show();
                break;
        }
        return true;
    }

    /**
     * Writes every listed file into one zip in the mtd subfolder, named after the first listed
     * file plus .zip, so a first file a.txt yields a.txt.zip. Entry names are each file's path
     * relative to the external files directory, so a log sitting directly in it is stored under
     * its bare name. An exception is printed and ends the run, leaving whatever was written so
     * far.
     */
    private void serverRequestLogs() {
        if (isWorking) // accept requests only from one event at the same time
            return;
        if (files == null || files.size() <= 0)
            return;

        isWorking = true;
        if (files.size() == 0) {
            Toast.makeText(this, getString(R.string.fileNotFound), Toast.LENGTH_SHORT).show();
            return;
        }
        File dir;
        dir = new File(MyTaxiDriver.context.getExternalFilesDir("").getAbsolutePath());
        String path = MyTaxiDriver.context.getExternalFilesDir("/mtd").getAbsolutePath() + File.separator + files.get(0).getName() + ".zip";
        File f = new File(path);

        ZipOutputStream z = null;
        try {
            // Sentry's file instrumentation factories wrap the plain streams so the reads and
            // writes are reported to Sentry while the bytes pass through unchanged.
            z = new ZipOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(f), f));
            final int BUFFER = 1024;
            byte buffer[] = new byte[BUFFER];
            for (int i = 0; i < files.size(); i++) {
                File fileEntry = files.get(i);
                // The entry is opened before the directory check, so a directory would still get
                // an empty entry.
                z.putNextEntry(new ZipEntry(dir.toURI().relativize(fileEntry.toURI()).getPath()));
                /* If directory create a entry in zip file without data */
                if (fileEntry.isDirectory()) {
                    continue;
                } else {
                    try (InputStream in = new BufferedInputStream(SentryFileInputStream.Factory.create(new FileInputStream(fileEntry), fileEntry))) {
                        int count;
                        // Copies in 1024-byte chunks and writes only count bytes, because the last
                        // read can fill just part of the buffer.
                        while ((count = in.read(buffer, 0, BUFFER)) != -1) {
                            z.write(buffer, 0, count);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            isWorking = false;
            return;
        } finally {
            // Closing the ZipOutputStream writes the archive's central directory; if it were
            // skipped, the zip file would not be readable.
            isWorking = false;
            if (z != null) {
                try {
                    z.closeEntry();
                    z.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds the same path serverRequestLogs writes to and, if that zip exists, sends it as
     * application/zip. FileProvider turns it into a content URI under the given authority, which
     * must match a provider declared in the manifest, so the receiving app gets a URI rather than
     * a file path. A missing zip shows nothing, and any exception is dropped.
     */
    private void shareApp(){
        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

            File dir;
            if(files.size() == 0){
                Toast.makeText(this,getString(R.string.fileNotFound), Toast.LENGTH_SHORT).show();
                return;
            }
            else {
                dir = new File(MyTaxiDriver.context.getExternalFilesDir("/mtd").getAbsolutePath());
                String path = MyTaxiDriver.context.getExternalFilesDir("/mtd").getAbsolutePath() + File.separator + files.get(0).getName() + ".zip";
                File f = new File(path);
                if (f.exists()) {
                    shareIntent.setType("application/zip");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.zenvinia.mytaxidriver.provider", f));
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                    startActivity(Intent.createChooser(shareIntent, "Share File"));
                }
            }
        } catch (Exception ex) {
		}
    }

    /**
     * Plain ArrayAdapter that binds each label to textView in row_log_list and adds only a fixed
     * background colour to every row.
     */
    private class SelectionAdapter extends ArrayAdapter<CharSequence> {

        SelectionAdapter(Context context, int resource, int textViewResourceId,
                                List<CharSequence> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            view.setBackgroundResource(R.color.profile_view_btn);
            return view;
        }
    }
}
