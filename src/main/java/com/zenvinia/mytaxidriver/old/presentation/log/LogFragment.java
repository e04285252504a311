/*
 * Loads a text file into a ListView from a background AsyncTask, posting the lines in blocks of
 * twelve as list rows so the list fills while reading continues. The path comes from the "path"
 * argument, and the public file field lets LogActivity share or delete the same File. onDestroy
 * cancels the task.
 */
package com.zenvinia.mytaxidriver.old.presentation.log;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zenvinia.mytaxidriver.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class LogFragment extends Fragment {

    public File file = null;
    private AsyncTask<Object, Void, String> async;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.log_list_fragment, null);
        ListView viewById = layoutView.findViewById(android.R.id.list);
        List<String> log_tail = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.row_log_list, R.id.textView, log_tail);
        viewById.setAdapter(adapter);
        viewById.setFastScrollEnabled(true);
        viewById.setDividerHeight(0);
        viewById.setItemsCanFocus(false);

        file = new File(getArguments().getString("path", ""));

        readFileToString(file, adapter);
        return layoutView;
    }

    private void readFileToString(File file, ArrayAdapter<String> adapter) {
        async = new AsyncTask<Object, Void, String>() {
            // Assigned from the task parameters in doInBackground and used by the UI-thread
            // lambdas below.
            ArrayAdapter<String> adapter;

            @Override
            protected void onPostExecute(String str) {
                super.onPostExecute(str);
            }

            @Override
            protected String doInBackground(Object... param) {
                File file = (File) param[0];
                adapter = (ArrayAdapter<String>) param[1];

                StringBuilder sb = new StringBuilder((int) file.length());
                Scanner scnr;
                try {
                    scnr = new Scanner(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return "";
                }
                try {
                    String lineSeparator = System.getProperty("line.separator");
                    int i = 0;

                    while (scnr.hasNextLine()) {
                        sb.append(scnr.nextLine()).append(lineSeparator);
                        if (i > 10) {
                            // The text is copied before the builder is cleared, because the lambda
                            // runs later on the UI thread and would otherwise see the reused
                            // builder.
                            final String str = sb.toString();
                            sb.setLength(0);

                            getActivity().runOnUiThread(() -> {
                                adapter.add(str);
                                adapter.notifyDataSetChanged();
                            });
                            i = 0;
                        } else {
                            i++;
                        }
                    }
                    // Posts what remains as the last row; for an empty file, or a line count
                    // divisible by twelve, this row is empty.
                    getActivity().runOnUiThread(() -> {
                        adapter.add(sb.toString());
                        adapter.notifyDataSetChanged();
                    });
                    return sb.toString();
                } finally {
                    scnr.close();
                }
            }
        }.execute(file, adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) also interrupts the background thread if the task is still running.
        async.cancel(true);
    }

}
