/*
 * Pager adapter that shows one certificate card per MyCertificateBean. Each page is inflated in
 * instantiateItem: the image is loaded with Glide and the text fields get labelled values. The
 * inflated View is added to the container and also returned as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same View. getCount treats a null list as
 * empty.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.domain.MyCertificateBean;
import com.zalvetix.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书视图页面适配器
 */

public class CertificateAdapter extends PagerAdapter {
    private List<MyCertificateBean> mData;
    private Context mContext;

    public CertificateAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Only swaps the list reference; a pager already showing pages needs notifyDataSetChanged
     * afterwards to pick up the new list.
     */
    public void setData(List<MyCertificateBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null? 0: mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.item_certificate, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_certificate);
        TextView tv_classname = (TextView) view.findViewById(R.id.tv_classname);
        TextView tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
        TextView tv_study_time = (TextView) view.findViewById(R.id.tv_study_time);
        TextView tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);

        RequestOptions options = new RequestOptions();
        // The image address is the "serviceIot" string stored through SpUtils, joined directly
        // with the bean's certificate URL. No separator is added, so the two parts must already
        // fit together.
        Glide.with(mContext).load(SpUtils.getString(LeXunApplication.get(),"serviceIot") + mData.get(position).getCertificateUrl()).apply(options).into(imageView);
        tv_classname.setText("课程名称:"+mData.get(position).getCourseName());
        tv_teacher.setText("授课老师:"+mData.get(position).getDirectorName());
        tv_study_time.setText("学习时长:"+mData.get(position).getStudyHour()+"小时");
        tv_grade.setText("学习成绩:"+mData.get(position).getCourseGrade()+"分");
        // Only types 1 and 2 set a level. Any other value leaves whatever text the layout gives
        // tv_level.
        if (1 == mData.get(position).getCertificateType()){
            tv_level.setText("证书等级:合格");
        } else if (2 == mData.get(position).getCertificateType()){
            tv_level.setText("证书等级:优秀");
        }
        tv_date.setText("获得日期:"+mData.get(position).getCreateTime());


        // The page must be attached here before it is returned; the returned View is the key that
        // isViewFromObject and destroyItem later receive.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
