/*
 * Wires the login screen's views into LoginActivity's fields and routes seven clickable views to
 * the activity's single onClick handler. bind looks up each view by resource id in the given
 * source and casts it to the field's declared type. Each click listener is a debouncing listener
 * that forwards the clicked view, so onClick tells the views apart by id. unbind clears the same
 * fields afterwards.
 */
package lanralix.app.com.account.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

/**
 * LoginActivity ViewBinder
 */

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is the required kind, so a layout without one of these ids fails here, and the
     * field is never left null. The string argument names the field or method in that failure's
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView turns the found View into the field's declared type, here the activity's
        // TitleView.
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.ll_titile_vive = finder.castView(finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.tv_kuaiji = finder.castView(finder.findRequiredView(source, R.id.tv_kuaiji, "field 'tv_kuaiji'"), R.id.tv_kuaiji, "field 'tv_kuaiji'");
        // The two underline views are kept as plain View fields, so no cast is applied to them.
        target.line_kuaiji = finder.findRequiredView(source, R.id.line_kuaiji, "field 'line_kuaiji'");
        target.tv_pwd = finder.castView(finder.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd'"), R.id.tv_pwd, "field 'tv_pwd'");
        target.line_pwd = finder.findRequiredView(source, R.id.line_pwd, "field 'line_pwd'");
        target.ll_pwd_value = finder.castView(finder.findRequiredView(source, R.id.ll_pwd_value, "field 'll_pwd_value'"), R.id.ll_pwd_value, "field 'll_pwd_value'");
        target.ll_code = finder.castView(finder.findRequiredView(source, R.id.ll_code, "field 'll_code'"), R.id.ll_code, "field 'll_code'");
        // The same local is reused for each view that needs both a field and a click listener: the
        // field is cast from it first, then the listener is attached to it.
        View view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'tv_forgetpwd' and method 'onClick'");
        target.tv_forgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'tv_forgetpwd'");
        // Through the debouncing base class, a quick second tap is dropped before doClick runs, so
        // onClick is not entered twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_agreement = finder.castView(finder.findRequiredView(source, R.id.ll_agreement, "field 'll_agreement'"), R.id.ll_agreement, "field 'll_agreement'");
        target.edt_phone = finder.castView(finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'"), R.id.edt_phone, "field 'edt_phone'");
        target.edt_pwd = finder.castView(finder.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd'"), R.id.edt_pwd, "field 'edt_pwd'");
        target.edt_code = finder.castView(finder.findRequiredView(source, R.id.edt_code, "field 'edt_code'"), R.id.edt_code, "field 'edt_code'");
        view = finder.findRequiredView(source, R.id.tv_code_btn, "field 'tv_code_btn' and method 'onClick'");
        target.tv_code_btn = finder.castView(view, R.id.tv_code_btn, "field 'tv_code_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ck_set = finder.castView(finder.findRequiredView(source, R.id.ck_set, "field 'ck_set'"), R.id.ck_set, "field 'ck_set'");
        // The view id cb_login differs from the field name cbLogin; the messages quote the field
        // name.
        view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
        target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPhoneHint = finder.castView(finder.findRequiredView(source, R.id.tv_phone_hint, "field 'mTvPhoneHint'"), R.id.tv_phone_hint, "field 'mTvPhoneHint'");
        ((View) finder.findRequiredView(source, R.id.tv_userxieyi, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_pwd, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_kuaijie_login, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_weixin, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the 17 fields bound above are cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        target.tv_kuaiji = null;
        target.line_kuaiji = null;
        target.tv_pwd = null;
        target.line_pwd = null;
        target.ll_pwd_value = null;
        target.ll_code = null;
        target.tv_forgetpwd = null;
        target.ll_agreement = null;
        target.edt_phone = null;
        target.edt_pwd = null;
        target.edt_code = null;
        target.tv_code_btn = null;
        target.ck_set = null;
        target.cbLogin = null;
        target.mTvPhoneHint = null;

    }
}
