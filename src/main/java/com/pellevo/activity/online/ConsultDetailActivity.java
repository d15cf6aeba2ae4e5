/*
 * Shows one consultation as a paged list whose first row is the consultation itself and whose
 * later rows are replies, and lets the user post a reply. The consultation comes from the "bean"
 * extra or, when opened from a push, is built from the push's consultId; with neither the screen
 * finishes. MsgDetailsDataManager loads pages and MsgReplyDataManager sends replies, and both
 * answer in onBack. A successful reply is appended locally instead of reloading, and it makes Back
 * return the updated bean with result code 100. A new-reply push for this consultation triggers a
 * reload.
 */
package com.pellevo.activity.online;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.Keyboard.KeyboardVisibilityEvent;
import com.pellevo.Keyboard.KeyboardVisibilityEventListener;
import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.ConsultDetailChangeAdapter;
import com.pellevo.appNet.manage.MsgDetailsDataManager;
import com.pellevo.appNet.manage.MsgReplyDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.UserConsultReplyForm;
import com.pellevo.appNet.source.consult.MsgDetailsData;
import com.pellevo.appNet.source.consult.MsgReplyData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.view.EmojiEditText;
import com.pellevo.view.LoadMoreList;

import java.util.Date;
import java.util.List;
import java.util.Map;

/***
 * 会话详情及回复调用的继承、接口
 * 会话详情使用的adapter 是ConsultDetailChangeAdapter
 */
public class ConsultDetailActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack {
    private LoadMoreList listLv;
    /**
     * Consultation shown here; it supplies fallback header fields, has its reply count raised
     * after each reply and is returned on Back.
     */
    private UserConsultForm bean;
    private MsgDetailsDataManager msgDetailsDataManager;
    private MsgReplyDataManager msgReplyDataManager;
    private ConsultDetailChangeAdapter adapter;
    private EmojiEditText replyEt;
    /**
     * Set after a successful reply; back() uses it to decide whether to return a result.
     */
    private boolean isMsgChange;
    /**
     * Created together with the reply manager on the first send; onBack checks it for null because
     * detail pages can arrive before any reply.
     */
    private Dialog dialog;
    private LoingUserBean user;
    private LinearLayout popupLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setCommonBarColor();
        setContentView(R.layout.activity_consult_detail, true);

        settBarLeftBack();
        setBarTitle(R.string.consult_detail_title);
        Intent it = getIntent();
        if (it == null)
            finish();
        else {
            bean = (UserConsultForm) it.getSerializableExtra("bean");
            BasePushResult pushBean = (BasePushResult) it.getSerializableExtra("pushBean");

            // The push is used only when no bean was passed; only the consult id is set, parsed
            // with 0 as the default, so the other header fields must come from the detail
            // response.
            if (bean == null && pushBean != null) {    // push
                Map<String, String> params = pushBean.getParams();
                if (params != null) {
                    bean = new UserConsultForm();
                    String consultId = params.get("consultId");
                    bean.setConsultId(NumberUtils.getStringToLong(consultId, 0));
                }
            }

            // Also reached when the push had no params, leaving no consultation to show.
            if (bean == null)
                finish();
            else {
                user = mainApplication.getLoginUser();
                listLv = (LoadMoreList) findViewById(R.id.list_lv);
                adapter = new ConsultDetailChangeAdapter(this);
                listLv.setAdapter(adapter);
                // This activity receives the list's refresh and load-more callbacks.
                listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
                findViewById(R.id.reply_button).setOnClickListener(this);
                replyEt = (EmojiEditText) findViewById(R.id.reply_edittext);
                replyEt.setHint();
                msgDetailsDataManager = new MsgDetailsDataManager(this);
                // The manager is bound to this consultation once, and setReload then fetches the
                // first page.
                msgDetailsDataManager.setData(bean.getConsultId());
                setReload();
                keyboard();
            }
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reply_button:
                String msg = replyEt.getSendInputMsg().trim();
                if (TextUtils.isEmpty(msg))
                    ToastUtils.showToast(R.string.toast_check_edit_message);
                else {
                    if (msgReplyDataManager == null) {
                        msgReplyDataManager = new MsgReplyDataManager(this);
                        dialog = DialogUtils.createWaitingDialog(this);
                    }
                    // The reply request takes the hospital, doctor and consultation ids from bean
                    // plus the trimmed text.
                    msgReplyDataManager.setData("appconsultreplysave", bean.getHosId(), bean.getDid(),
                            bean.getDocId(), bean.getConsultId(), msg);
                    msgReplyDataManager.doRequest();
                    dialog.show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds the header row. Each field is taken from the server's form and falls back to bean
     * when it is null or empty, and a null argument makes bean the source for every field. For
     * example, a server form with an empty patient name but a set time uses bean's name and its
     * own time.
     */
    private UserConsultReplyForm setValue(UserConsultForm beanTitle) {
        if (beanTitle == null)
            beanTitle = bean;
        String patName = beanTitle.getPatName();
        if (TextUtils.isEmpty(patName))
            patName = bean.getPatName();

        Date time = beanTitle.getConsultTime();
        if (time == null)
            time = bean.getConsultTime();

        Integer count = beanTitle.getReplyCount();
        if (count == null)
            count = bean.getReplyCount();

        String consultContent = beanTitle.getConsultContent();
        if (TextUtils.isEmpty(consultContent))
            consultContent = bean.getConsultContent();

        String consultImg = beanTitle.getConsultImg();
        if (TextUtils.isEmpty(consultImg))
            consultImg = bean.getConsultImg();

        String face = beanTitle.getPatFaceUrl();
        if (TextUtils.isEmpty(face))
            face = bean.getPatFaceUrl();

        String sex = beanTitle.getPatSex();
        if (TextUtils.isEmpty(sex))
            sex = bean.getPatSex();

        String deptName = beanTitle.getDeptName();
        if (TextUtils.isEmpty(deptName))
            deptName = bean.getDeptName();

        Long patId = beanTitle.getPatId();
        if (patId == null)
            patId = bean.getPatId();

        UserConsultReplyForm item = new UserConsultReplyForm();
        item.setReplyName(patName);
        item.setReplyTime(time);
        item.setCount(count);
        item.setReplyContent(consultContent);
        item.setImageUri(consultImg);
        item.setReplyFaceUrl(face);
        item.setSex(sex);
        item.setDepartName(deptName);
        item.setPatId(patId);
        return item;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login user is read again on each resume and passed to the adapter through setMeId.
        user = mainApplication.getLoginUser();
        if (adapter != null)
            adapter.setMeId(user);
    }

    @Override
    protected void setReload() {
        // Requests the manager's current page; doRequest routes here as well.
        msgDetailsDataManager.doRequest();
    }

    @Override
    public void doRequest() {
        setReload();
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        if (dialog != null)
            dialog.dismiss();
        switch (what) {
            case MsgDetailsDataManager.WHAT_MSG_DETAILS_SUCCESS:
                MsgDetailsData data = (MsgDetailsData) obj;
                List<UserConsultReplyForm> formList = data.list;
                Paginator paginator = data.paginator;
                // The first page replaces the list and gets the header row at index 0, and later
                // pages are appended, so the header appears once.
                if (paginator.isFirstPage()) {
                    UserConsultForm beanTitle = data.userConsultForm;
                    formList.add(0, setValue(beanTitle));
                    adapter.setList(formList);
                } else
                    adapter.appendToList(formList);
                // Load-more stays enabled only while the paginator reports another page.
                listLv.setisLoadMore(paginator.isHasNextPage());
                loadingSucceed();
                break;
            case MsgDetailsDataManager.WHAT_MSG_DETAILS_FAILED:
                if (obj != null)
                    ToastUtils.showToast(((MsgDetailsData) obj).msg);
                else
                    ToastUtils.showToast(R.string.toast_network_error);
                loadingFailed();
                break;
            case MsgReplyDataManager.WHAT_MSG_REPLY_SUCCESS:
                // The new row is built locally from the login user and the edit box's displayed
                // text with its emoji spans. The text must be read before the box is cleared
                // below.
                UserConsultReplyForm reply = new UserConsultReplyForm();
                reply.setReplyName(user.getYhxm());
                reply.setReplyTime(new Date());
                CharSequence msg = replyEt.getShowInputMsg();
                reply.setReplyContentIcon((SpannableStringBuilder) msg);
                reply.setReplyFaceUrl(user.getYhtp());
                reply.setPatId(user.getYhid());
                reply.setSex(user.getYhxb());
                adapter.mList.add(reply);
                // The header row's count, which a bean from a push lacks, goes up by one on both
                // bean and mList.get(0). For example, 3 replies become 4.
                bean.setReplyCount(NumberUtils.getIntDefault(adapter.mList.get(0).getCount(), 0) + 1);
                adapter.mList.get(0).setCount(bean.getReplyCount());
                adapter.notifyDataSetChanged();
                replyEt.setText("");
                // Marks the consultation as changed so Back returns the bean with its new count.
                isMsgChange = true;
                break;
            case MsgReplyDataManager.WHAT_MSG_REPLY_FAILED:
                if (obj != null)
                    ToastUtils.showToast(((MsgReplyData) obj).msg);
                else
                    ToastUtils.showToast(R.string.toast_network_error);
                break;
            default:
                break;
        }
        // Ends the refresh or load-more indicator after every callback, including reply results.
        listLv.OnRenovationComplete();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to the first page through resetPage.
        msgDetailsDataManager.resetPage();
    }

    @Override
    public void OnRenovationStart() {
        // Load-more asks the detail manager for the next page.
        msgDetailsDataManager.nextPage();
    }

    @Override
    protected void back() {
        // Without a new reply Back behaves normally; otherwise result code 100 carries bean with
        // its updated reply count.
        if (!isMsgChange)
            super.onBackPressed();
        else {
            Intent it = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("bean", bean);
            it.putExtras(b);
            setResult(100, it);
            finish();
        }
    }

    @Override
    public boolean pushData(BasePushResult result, boolean isClick) {
        boolean isRefresh = false;
        // Only a newReply4 push whose consultId equals this consultation's id reloads; the long id
        // is compared as text, so id 42 matches "42". The return value reports whether a reload
        // happened.
        if (BasePushResult.newReply4.equals(result.getPushType())) {
            Map<String, String> params = result.getParams();
            if (params != null) {
                String consultId = params.get("consultId");
                if (("" + bean.getConsultId()).equals(consultId)) {
                    setReload();
                    isRefresh = true;
                }
            }
        }
        return isRefresh;

    }

    /**
     * 监听键盘变化
     */
    private void keyboard() {
        if (popupLl == null)
            popupLl = (LinearLayout) findViewById(R.id.send);

        KeyboardVisibilityEvent.getInstance().setEventListener(this, false, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen, int keyboardHeight, int status) {
                // While the keyboard is open, the send bar gets bottom padding of keyboardHeight
                // minus status, for example 800 − 60 = 740, and closing the keyboard resets it to
                // 0.
                int paddingbottom = keyboardHeight - status;
                if (!isOpen)
                    paddingbottom = 0;
                popupLl.setPadding(0, 0, 0, paddingbottom);
            }

            @Override
            public void onMove(float move, int moveLength) {
            }
        });
    }
}
