/*
 * Lists transfer-order rows for the saved student id and lets the user either open an order link
 * or download an application PDF. loadItems converts the student's application models into order
 * items, appends rows from a second query, and uses the row count to hide the complaint button or
 * to start the intro tour. Tapping an application id checks connectivity and then storage
 * permissions before requesting the PDF from the server. The server returns the PDF as Base64
 * text, which is decoded, written under the app path and opened. selectedApplicationId carries the
 * tapped id across the permission request so that onRequestPermissionsResult can resume the
 * download.
 */
package app.soltarex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import G4.a_2;
import L4.d_2;
import app.adapters.BaseListAdapter;
import app.adapters.TransferOrderAdapter;
import app.fragments.BaseListFragment;
import app.data.DbHelper;
import app.display.ScreenMetrics;
import app.network.ApiClient;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.OrderClickListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.TransferApplicationModel;
import pk.gov.valletia.sis.models.TransferOrderItem;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;

public class TransferOrdersFragment extends BaseListFragment implements OrderClickListener {

    /**
     * Both storage permissions are requested together under one request code, and
     * hasStoragePermissions treats them as a pair.
     */
    public static String storagePermissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Raw list that holds converted order items followed by rows from a second query. It is shared
     * by reference with the adapter built in createAdapter.
     */
    private ArrayList items = new ArrayList<>();
    private HelveticaButton complaintButton;
    /**
     * Remembers the id tapped before a permission request, because the permission result callback
     * does not carry it.
     */
    private String selectedApplicationId = "";


    @Override
    public BaseListAdapter createAdapter() {
        return new TransferOrderAdapter(getActivity(), createColumnParams(), items, listContainer, this, this);
    }

    @Override
    public String emptyMessage() {
        return "No application found";
    }


    @Override
    public String[] columnTitles() {
        String[] titles = new String[3];
        titles[0] = "#";
        titles[1] = "Application #";
        titles[2] = "Order #";
        return titles;
    }


    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        // A missing preference yields 0, which is sent to the query as the string "0".
        int studentId = AppPreferences.getInt("st_id", 0);

        ArrayList<TransferApplicationModel> arrayList = DbHelper.getInstance().loadSectionRowsByClass(studentId + "");

        //Convert model to item
        if (arrayList != null) {
            ArrayList<TransferOrderItem> orderItems = new ArrayList<>();
            for (TransferApplicationModel applicationModel : arrayList) {
                TransferOrderItem transferOrderItem = new TransferOrderItem();
                transferOrderItem.setApplicationId(applicationModel.getTransferApplicationId());
                transferOrderItem.setOrderUrl(applicationModel.getTransferOrderUrl());
                transferOrderItem.setOrderNumber(applicationModel.getTransferOrderNumber());
                orderItems.add(transferOrderItem);
            }
            items.addAll(orderItems);
        }
        // Rows from this second query are appended after the converted order items in the same
        // list.
        ArrayList arrayList1 = DbHelper.getInstance().loadCategoryRows();

        items.addAll(arrayList1);
        // complaintButton is assigned in onCreateView, so loadItems must not run before the view
        // has been created.
        if (items.size() == 0) {
            complaintButton.setVisibility(View.GONE);
        }

        // The tour is started only when at least one row loaded, so an empty list shows just the
        // empty message.
        if (items.size() > 0) {
            showIntroTour();
        }

    }

    @Override
    public void hideViews() {
        super.hideViews();
        if (extraHeaderView != null) {
            extraHeaderView.setVisibility(View.GONE);
        }
        secondaryView.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);

    }


    @Override
    protected void hideExtraViews() {
        super.hideExtraViews();
        headerView.setVisibility(View.GONE);
        subHeaderView.setVisibility(View.GONE);
    }

    /**
     * Returns true only when both checks equal PERMISSION_GRANTED. If either one differs, control
     * falls out of the nested switches and returns false.
     */
    public boolean hasStoragePermissions() {
        int readPermission = checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        switch (readPermission) {
            case PackageManager.PERMISSION_GRANTED:
                switch (writePermission) {
                    case PackageManager.PERMISSION_GRANTED:
                        return true;
                }
        }
        return false;
    }


    public int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }


    @Override
    public void onApplicationIdClick(String applicationId) {
        // An offline tap shows the error dialog and leaves selectedApplicationId unchanged.
        if (!Connectivity.isConnected(getActivity())) {
            showErrorDialog();
        } else {
            // Stored before the permission branch so that onRequestPermissionsResult can download
            // the same application after the user answers.
            selectedApplicationId = applicationId;
            if (hasStoragePermissions()) {
                downloadOrderPdf(applicationId);
            } else {
                // Request code 10 must match the code checked in onRequestPermissionsResult, or
                // the download never resumes.
                requestStoragePermissions(10);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        complaintButton = (HelveticaButton) v.findViewById(R.id.button_complaint);
        // Hidden when the view is created. loadItems hides it again when no rows load.
        complaintButton.setVisibility(View.GONE);
        complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComplaintsSite();
            }
        });
        return v;
    }

    @Override
    public void onOrderNumberClick(String orderUrl) {
        // A URL for which AppUtil.getValue returns an empty string gets a helpline toast instead
        // of a browser launch.
        if (AppUtil.getValue(orderUrl).isEmpty()) {
            Toast.makeText(getActivity(), "Order not found. Please contact helpline.", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderUrl));
                startActivity(browserIntent);
            } catch (Exception ex) {
                Toast.makeText(getActivity(), "To view your order, please install some browser on your device.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // Permissions are re-checked here instead of reading grantResults, so a grant of only
            // one of the two still counts as denied.
            if (!hasStoragePermissions()) {
                AppUtil.showDialog(getActivity(), "Pdf cannot be downloaded as you have denied required permissions.", "Error", getString(2131952246), null, null, null, 3);
            } else {
                // Resumes the download for the id saved before the permission request.
                downloadOrderPdf(selectedApplicationId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void downloadOrderPdf(String applicationId) {
        // This progress dialog is hidden in the success branch of the response.
        showProgressDialog("Downloading Pdf");
        HashMap<String, String> param = new HashMap<>();
        param.put("application_id", applicationId);
        ApiClient.getInstance().sendRequest(param, Constants.M_STUDENT_TRANSFER_ORDER_PDF, new ServerApiResponseListener() {
            @Override
            public void onError(String requestCode, String errorMessage) {
                // isAdded guards both callbacks because the reply can arrive after the fragment is
                // detached, and getString would then throw.
                if (isAdded()) {
                    showAlert(1, errorMessage);
                }
            }

            @Override
            public void onResponse(String requestCode, String response) {
                if (isAdded()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean and getString throw when a key is missing or the body is not
                        // a JSON object. The catch below turns any such failure, including a bad
                        // decode, into a generic alert.
                        boolean success = jsonObject.getBoolean("success");
                        String message = jsonObject.getString("message");
                        if (success) {
                            hideProgressDialog();
                            String encodedPdf = jsonObject.getString("data");
                            // The "data" field holds the PDF bytes as Base64 text, and the decoded
                            // bytes go straight to savePdf.
                            byte[] decodedPdf = Base64.decode(encodedPdf, Base64.DEFAULT);
                            savePdf(decodedPdf);
                        } else {
                            showAlert(1, message);
                        }
                    } catch (Exception e) {
                        showAlert(1, getString(2131952421));
                    }
                }
            }
        });
    }


    private void showMessage(String message) {
        showAlert(1, message);
    }


    private void openComplaintsSite() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://complaints.example/register_complaint/public"));
        getActivity().startActivity(i);
    }


    /**
     * Returns true only if AppUtil.openPdfFile returned without throwing. Any exception is
     * reported as a missing PDF viewer and yields false.
     */
    private boolean openPdf(File outputFile) {
        boolean success = false;
        try {
            AppUtil.openPdfFile(getActivity(), outputFile);
            success = true;
        } catch (Exception Ex) {
            showMessage("Pdf could not be opened.Install some pdf viewer from play store.");
        }
        return success;
    }


    private void showIntroTour() {
        new a_2(((AppCompatActivity) getActivity()))
                .d(0)
                .b(0)
                .e(0)
                .c(29)
                .f(d_2.FOUR).h();
    }


    private void requestStoragePermissions(int permissionCode) {
        requestPermissions(storagePermissions, permissionCode);
    }

    private void showErrorDialog() {
        // The confirm listener only dismisses the dialog, with animation.
        SweetAlertDialog.OnSweetClickListener listener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(this.getActivity(), getString(2131952127), "Error", getString(2131952246), listener, null, null, 3);
    }

    private void savePdf(byte[] decodedPdf) {
        // The file name uses the saved student id, not the application id, so each download for
        // that student replaces the last file. For example, with id 42 the file is
        // transfer_application_42.pdf.
        String filePath = "transfer_application_" + AppPreferences.getInt("st_id", 0) + ".pdf";
        File outputFile = new File(AppUtil.getAppPath(getActivity()) + "/" + filePath);
        // The PDF is opened only when writing it succeeded.
        if (writePdfFile(outputFile, decodedPdf))
            openPdf(outputFile);
    }

    private boolean writePdfFile(File outputFile, byte[] decodedPdf) {
        boolean success = false;
        try {
            // FileOutputStream truncates an existing file. The inner finally closes the stream
            // even if write throws, and that IOException still reaches the outer catch, so success
            // stays false.
            FileOutputStream os = new FileOutputStream(outputFile);
            try {
                os.write(decodedPdf);
            } finally {
                os.close();
            }
            success = true;
        } catch (IOException ex) {
            showMessage("Pdf download failed.");
        }
        return success;
    }

    @Override
    public LinearLayout.LayoutParams[] createColumnParams() {
        LinearLayout.LayoutParams[] layoutParams = new LinearLayout.LayoutParams[3];
        // Uses the same 0.22, 0.27 and 0.5 split as the comments list. On a 1080 px screen that is
        // 237, 291 and 540 px wide and 108 px tall.
        layoutParams[0] = new LinearLayout.LayoutParams((int) (0.22 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        layoutParams[1] = new LinearLayout.LayoutParams((int) (0.27 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        layoutParams[2] = new LinearLayout.LayoutParams((int) (0.5 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        // The loop starts at 1, so the Application # and Order # columns get a 2 px left margin
        // and the number column gets none.
        for (int i = 1; i < 3; i++)
            layoutParams[i].setMargins(2, 0, 0, 0);
        return layoutParams;
    }


}
