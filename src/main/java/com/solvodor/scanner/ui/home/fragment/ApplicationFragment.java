/*
 * Builds the tool catalogue of the home screen as a vertical list of five titled sections of
 * tiles, and turns a tapped tile into a screen launch. initView creates the RecyclerView and its
 * adapter, and initData fills the section list and hands it to that adapter, so initView must run
 * before initData. Each tile carries a key string, and the adapter reports taps back through
 * setApplicationListerer with that key. Camera-based tools log an analytics event, may set a
 * static flag on CameraActivity, and start it with an integer mode. The PDF and Word conversion
 * tools instead open SearchFileDetailActivity with the key itself.
 */
package com.solvodor.scanner.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.ApplicationAdapter;
import com.solvodor.scanner.base.BaseFragment;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.ApplicationEntity;
import com.solvodor.scanner.entity.ApplicationList;
import com.solvodor.scanner.ui.converter.SearchFileDetailActivity;
import com.solvodor.scanner.ui.other.CameraActivity;
import com.solvodor.scanner.utils.AppExtKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with its own adapter as the click listener, so every tile tap in the list ends up in
 * setApplicationListerer.
 */
public class ApplicationFragment extends BaseFragment<ViewBinding> implements ApplicationAdapter.ApplicationClickListener {
    private RecyclerView mRecyclerView;
    /**
     * Holds the section entries, built in initData in display order and passed to the adapter.
     */
    private List<ApplicationEntity> mApplicationEntities = new ArrayList<>();

    private ApplicationAdapter mApplicationAdapter;

    @Override
    protected void initView() {
        mRecyclerView = getView(R.id.mRecyclerView);
        // The list is laid out without relying on its item count for size, and it does not scroll
        // on its own, so it moves with any scrolling parent in the layout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The fragment is passed in as the ApplicationClickListener, which is how tile keys reach
        // setApplicationListerer.
        mApplicationAdapter = new ApplicationAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mRecyclerView.setAdapter(mApplicationAdapter);

        ImageView mIvVipTitle = getView(R.id.iv_vip_title);
        // GONE rather than INVISIBLE, so the title image takes no space when the user mode hides
        // VIP content.
        mIvVipTitle.setVisibility(UserModeConfig.getInstance().isShowVip() ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initData() {
        // Each ApplicationList holds an icon, a label and a key, and the key must match a case in
        // setApplicationListerer or the tap does nothing.
        List<ApplicationList> mApplicationListScan = new ArrayList<>();
        mApplicationListScan.add(new ApplicationList(R.mipmap.ic_application_file,
                getString(R.string.common_application_file), "application_file"));
        mApplicationListScan.add(new ApplicationList(R.mipmap.ic_application_certificates,
                getString(R.string.common_application_certificates), "application_certificates"));
        mApplicationListScan.add(new ApplicationList(R.mipmap.ic_application_clear_handwriting,
                getString(R.string.camera_clear_handwriting), "application_clear_handwriting"));
        // The old-photo tile is added only when the user mode enables it, so this section has four
        // tiles or five.
        if (UserModeConfig.getInstance().isEnabledOldPhoto()) {
            mApplicationListScan.add(new ApplicationList(R.mipmap.ic_application_oldphoto,
                    getString(R.string.common_application_old_photo), "application_old_photo"));
        }
        mApplicationListScan.add(new ApplicationList(R.mipmap.ic_application_batch,
                getString(R.string.common_application_batch), "application_batch"));

        // Recognition section: printed text and handwriting both open camera mode 1 and differ
        // only in a flag set on tap.
        List<ApplicationList> mApplicationListRecognition = new ArrayList<>();
        mApplicationListRecognition.add(new ApplicationList(R.mipmap.ic_application_print,
                getString(R.string.common_application_print), "application_print"));
        mApplicationListRecognition.add(new ApplicationList(R.mipmap.ic_application_handwriting,
                getString(R.string.common_application_handwriting), "application_handwriting"));
        mApplicationListRecognition.add(new ApplicationList(R.mipmap.ic_application_form,
                getString(R.string.common_application_form), "application_form"));
        mApplicationListRecognition.add(new ApplicationList(R.mipmap.ic_application_photo_translation,
                getString(R.string.common_application_photo_translation), "application_photo_translation"));

        // Format-conversion section; all six of its keys go to SearchFileDetailActivity rather
        // than the camera.
        List<ApplicationList> mApplicationListFormat = new ArrayList<>();
        mApplicationListFormat.add(new ApplicationList(R.mipmap.ic_application_pdf_to_word,
                getString(R.string.common_application_pdf_to_word), "application_pdf_to_word"));
        mApplicationListFormat.add(new ApplicationList(R.mipmap.ic_application_pdf_to_excel,
                getString(R.string.common_application_pdf_to_excel), "application_pdf_to_excel"));
        mApplicationListFormat.add(new ApplicationList(R.mipmap.ic_application_pdf_to_longchart,
                getString(R.string.common_application_pdf_to_long_chart), "application_pdf_to_long_chart"));
        mApplicationListFormat.add(new ApplicationList(R.mipmap.ic_application_pdf_to_img,
                getString(R.string.common_application_pdf_to_img), "application_pdf_to_img"));
        mApplicationListFormat.add(new ApplicationList(R.mipmap.ic_application_pdf_to_ppt,
                getString(R.string.common_application_pdf_to_ppt), "application_pdf_to_ppt"));
        mApplicationListFormat.add(new ApplicationList(R.mipmap.ic_application_word_to_pdf,
                getString(R.string.common_application_word_to_pdf), "application_word_to_pdf"));

        // Picture-to-file section, one camera mode per target format.
        List<ApplicationList> mApplicationListPictate = new ArrayList<>();
        mApplicationListPictate.add(new ApplicationList(R.mipmap.ic_application_img_to_pdf,
                getString(R.string.common_application_img_to_pdf), "application_img_to_pdf"));
        mApplicationListPictate.add(new ApplicationList(R.mipmap.ic_application_img_to_word,
                getString(R.string.common_application_img_to_word), "application_img_to_word"));
        mApplicationListPictate.add(new ApplicationList(R.mipmap.ic_application_img_to_excel,
                getString(R.string.common_application_img_to_excel), "application_img_to_excel"));

        // Other-functions section: ID photo and QR code.
        List<ApplicationList> mApplicationListOther = new ArrayList<>();
        mApplicationListOther.add(new ApplicationList(R.mipmap.ic_application_idphoto,
                getString(R.string.common_application_id_photo), "application_id_photo"));
        mApplicationListOther.add(new ApplicationList(R.mipmap.ic_application_qrcode,
                getString(R.string.common_application_qrcode), "application_qr_code"));

        // The order of these adds is the order of the sections on screen: scanning, recognition,
        // format conversion, picture to file, then other functions.
        mApplicationEntities.add(new ApplicationEntity(getString(R.string.common_scanning), mApplicationListScan));
        mApplicationEntities.add(new ApplicationEntity(getString(R.string.common_distinguish), mApplicationListRecognition));
        mApplicationEntities.add(new ApplicationEntity(getString(R.string.common_format_conversion), mApplicationListFormat));
        mApplicationEntities.add(new ApplicationEntity(getString(R.string.common_picture_to_file), mApplicationListPictate));
        mApplicationEntities.add(new ApplicationEntity(getString(R.string.common_other_functions), mApplicationListOther));
        mApplicationAdapter.setNewInstance(mApplicationEntities);
    }

    @Override
    public void setApplicationListerer(String details) {
        // The key chosen in initData decides the target. Camera cases log an event through
        // AppMobclickAgent, except clear handwriting, which logs none, and then start
        // CameraActivity with a mode number.
        switch (details) {
            case "application_file":
                AppExtKt.AppMobclickAgent("Scanning_document");
                CameraActivity.actionStart(getLifecycleActivity(), 0);
                break;
            case "application_certificates":
                AppExtKt.AppMobclickAgent("Scanning_certificate");
                CameraActivity.actionStart(getLifecycleActivity(), 2);
                break;
            case "application_clear_handwriting":
                CameraActivity.actionStart(getLifecycleActivity(), 40);
                break;
            case "application_old_photo":
                AppExtKt.AppMobclickAgent("Scanning_oldphoto");
                CameraActivity.actionStart(getLifecycleActivity(), 16);
                break;
            case "application_batch":
                AppExtKt.AppMobclickAgent("Scanning_batch");
                // Batch scanning uses the same camera mode 0 as single-document scanning, so this
                // static flag, set before the launch, is what marks the batch case.
                CameraActivity.isDocsScan = true;
                CameraActivity.actionStart(getLifecycleActivity(), 0);
                break;
            case "application_print":
                AppExtKt.AppMobclickAgent("Identify_printing");
                // Printed and handwritten recognition share mode 1. Each case sets
                // isRecognitionScript explicitly before launching, so a value left over from an
                // earlier tap never carries into the next launch.
                CameraActivity.isRecognitionScript = false;
                CameraActivity.actionStart(getLifecycleActivity(), 1);
                break;
            case "application_handwriting":
                AppExtKt.AppMobclickAgent("Identify_writing");
                CameraActivity.isRecognitionScript = true;
                CameraActivity.actionStart(getLifecycleActivity(), 1);
                break;
            case "application_form":
                AppExtKt.AppMobclickAgent("Identify_form");
                CameraActivity.actionStart(getLifecycleActivity(), 14);
                break;
            case "application_photo_translation":
                AppExtKt.AppMobclickAgent("Identify_translation");
                CameraActivity.actionStart(getLifecycleActivity(), 3);
                break;
            case "application_img_to_excel":
                AppExtKt.AppMobclickAgent("Picture_conversion_to_Excel");
                CameraActivity.actionStart(getLifecycleActivity(), 51);
                break;
            case "application_id_photo":
                AppExtKt.AppMobclickAgent("Other_ID_photo");
                CameraActivity.actionStart(getLifecycleActivity(), 13);
                break;
            case "application_img_to_word":
                AppExtKt.AppMobclickAgent("Picture_to_Word");
                CameraActivity.actionStart(getLifecycleActivity(), 50);
                break;
            case "application_img_to_pdf":
                AppExtKt.AppMobclickAgent("Picture_to_PDF");
                CameraActivity.actionStart(getLifecycleActivity(), 52);
                break;

            case "application_qr_code":
                AppExtKt.AppMobclickAgent("Other_QR_code");
                CameraActivity.actionStart(getLifecycleActivity(), 4);
                break;
            // These six keys fall through to one call that passes the key unchanged, so
            // SearchFileDetailActivity receives the conversion that was picked.
            case "application_word_to_pdf":
            case "application_pdf_to_long_chart":
            case "application_pdf_to_excel":
            case "application_pdf_to_ppt":
            case "application_pdf_to_img":
            case "application_pdf_to_word":
                SearchFileDetailActivity
                        .Companion
                        .actionStart(getLifecycleActivity(), details);
                break;
            // Keys without a case are ignored and start nothing.
            default:
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_application;
    }
}
