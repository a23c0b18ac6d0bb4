/*
 * Holds 38 values (strings, ints, doubles, booleans and one nested Serializable object) behind
 * plain getters and setters, and implements Parcelable so an instance can be flattened into an
 * Android Parcel and rebuilt. writeToParcel and the protected Parcel constructor form a pair that
 * must stay in step, and CREATOR calls that constructor when Android unpacks the object. toString
 * renders the first 34 fields as text. The nested ResVideoResolutionsJsonBean travels inside the
 * parcel by Java serialization rather than by field-by-field writes.
 */
package com.zalvetix.common.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The fields travel by explicit write and read calls, not by reflection, so a new field is lost in
 * a parcel round trip unless it is added to both writeToParcel and the Parcel constructor.
 */
public class ListBean implements Parcelable {

    /**
     * The 34 fields from here to canBeLearn are declared in the same order that writeToParcel
     * writes them, which makes a side-by-side check easy; only the write and read order, not
     * declaration order, decides the parcel layout.
     */
    private String answerBeginTime;
    private String answerBeginTimeStr;
    private String answerEndTime;
    private String answerEndTimeStr;
    /**
     * catalogOrder is a double with a separate string catalogOrderStr; no code here converts
     * between them, so each setter changes only its own field.
     */
    private double catalogOrder;
    private String catalogOrderStr;
    private int cbiId;
    private String createTime;
    private int currentKnowledge;
    private String deliveryTimeStr;
    private int id;
    /**
     * These is-prefixed values are ints, not booleans, so their getters are getIsAfterSchoolWork
     * and so on and they are parcelled with writeInt.
     */
    private int isAfterSchoolWork;
    private int isChapterTest;
    private int isClassWork;
    private int parentId;
    private int status;
    private String teachVideo;
    private String title;
    private String courseType;
    private String knowName;
    private int totalHour;
    private int type;
    private int videoIsFinish;
    private int videoLength;
    private double videoSize;
    private String name;
    private String week;
    private String callTime;
    private String courseName;
    private int courseSignId;
    private int signType;
    private String stuSignTime;
    private int classType;
    /**
     * canBeLearn and chapterIsFinish are the two values parcelled as single bytes, since no other
     * field is a boolean.
     */
    private boolean canBeLearn;

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseSignId() {
        return courseSignId;
    }

    public void setCourseSignId(int courseSignId) {
        this.courseSignId = courseSignId;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getStuSignTime() {
        return stuSignTime;
    }

    public void setStuSignTime(String stuSignTime) {
        this.stuSignTime = stuSignTime;
    }

    public String getAnswerBeginTime() {
        return answerBeginTime;
    }

    public void setAnswerBeginTime(String answerBeginTime) {
        this.answerBeginTime = answerBeginTime;
    }

    public String getAnswerBeginTimeStr() {
        return answerBeginTimeStr;
    }

    public void setAnswerBeginTimeStr(String answerBeginTimeStr) {
        this.answerBeginTimeStr = answerBeginTimeStr;
    }

    public String getAnswerEndTime() {
        return answerEndTime;
    }

    public void setAnswerEndTime(String answerEndTime) {
        this.answerEndTime = answerEndTime;
    }

    public String getAnswerEndTimeStr() {
        return answerEndTimeStr;
    }

    public void setAnswerEndTimeStr(String answerEndTimeStr) {
        this.answerEndTimeStr = answerEndTimeStr;
    }

    public double getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(double catalogOrder) {
        this.catalogOrder = catalogOrder;
    }

    public String getCatalogOrderStr() {
        return catalogOrderStr;
    }

    public void setCatalogOrderStr(String catalogOrderStr) {
        this.catalogOrderStr = catalogOrderStr;
    }

    public int getCbiId() {
        return cbiId;
    }

    public void setCbiId(int cbiId) {
        this.cbiId = cbiId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrentKnowledge() {
        return currentKnowledge;
    }

    public void setCurrentKnowledge(int currentKnowledge) {
        this.currentKnowledge = currentKnowledge;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAfterSchoolWork() {
        return isAfterSchoolWork;
    }

    public void setIsAfterSchoolWork(int isAfterSchoolWork) {
        this.isAfterSchoolWork = isAfterSchoolWork;
    }

    public int getIsChapterTest() {
        return isChapterTest;
    }

    public void setIsChapterTest(int isChapterTest) {
        this.isChapterTest = isChapterTest;
    }

    public int getIsClassWork() {
        return isClassWork;
    }

    public void setIsClassWork(int isClassWork) {
        this.isClassWork = isClassWork;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeachVideo() {
        return teachVideo;
    }

    public void setTeachVideo(String teachVideo) {
        this.teachVideo = teachVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(int totalHour) {
        this.totalHour = totalHour;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVideoIsFinish() {
        return videoIsFinish;
    }

    public void setVideoIsFinish(int videoIsFinish) {
        this.videoIsFinish = videoIsFinish;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public double getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(double videoSize) {
        this.videoSize = videoSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getKnowName() {
        return knowName;
    }

    public void setKnowName(String knowName) {
        this.knowName = knowName;
    }

    public boolean isCanBeLearn() {
        return canBeLearn;
    }

    public void setCanBeLearn(boolean canBeLearn) {
        this.canBeLearn = canBeLearn;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled values is a file descriptor, which is the only
        // content flag Parcelable defines.
        return 0;
    }

    /**
     * Writes 38 values in one fixed order. A Parcel stores no field names, so this order must
     * match the reading constructor exactly. Adding, removing or moving a write on only one side
     * shifts every later value, so a string slot could be read as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted; every value is written the same way whatever the caller passes.
        dest.writeString(this.answerBeginTime);
        dest.writeString(this.answerBeginTimeStr);
        dest.writeString(this.answerEndTime);
        dest.writeString(this.answerEndTimeStr);
        // Doubles take writeDouble and must be read with readDouble; reading one as an int would
        // split its eight bytes and misalign everything after it.
        dest.writeDouble(this.catalogOrder);
        dest.writeString(this.catalogOrderStr);
        dest.writeInt(this.cbiId);
        dest.writeString(this.createTime);
        dest.writeInt(this.currentKnowledge);
        dest.writeString(this.deliveryTimeStr);
        dest.writeInt(this.id);
        dest.writeInt(this.isAfterSchoolWork);
        dest.writeInt(this.isChapterTest);
        dest.writeInt(this.isClassWork);
        dest.writeInt(this.parentId);
        dest.writeInt(this.status);
        dest.writeString(this.teachVideo);
        dest.writeString(this.title);
        dest.writeString(this.courseType);
        dest.writeString(this.knowName);
        dest.writeInt(this.totalHour);
        dest.writeInt(this.type);
        dest.writeInt(this.videoIsFinish);
        dest.writeInt(this.videoLength);
        dest.writeDouble(this.videoSize);
        dest.writeString(this.name);
        dest.writeString(this.week);
        dest.writeString(this.callTime);
        dest.writeString(this.courseName);
        dest.writeInt(this.courseSignId);
        dest.writeInt(this.signType);
        dest.writeString(this.stuSignTime);
        dest.writeInt(this.classType);
        // Each boolean becomes one byte here: true writes 1, false writes 0. The reader turns any
        // non-zero byte back into true, so a stored 1 returns true and 0 returns false.
        dest.writeByte(this.canBeLearn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.chapterIsFinish ? (byte) 1 : (byte) 0);
        dest.writeInt(this.examQuestionsCount);
        // writeSerializable runs Java serialization on the nested bean, so it costs more than the
        // plain writes above and needs ResVideoResolutionsJsonBean and everything it holds to stay
        // Serializable.
        dest.writeSerializable(this.resVideoResolutionsJson);
        // The last value written; with 17 strings, 16 ints, 2 doubles, 2 bytes and 1 serializable
        // this brings the total to the 38 values the reader expects.
        dest.writeString(this.videoResolutions);
    }

    /**
     * Leaves every field at its Java default (null for strings and the nested bean, 0 for numbers,
     * false for booleans) until setters fill it.
     */
    public ListBean() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Being protected, it is
     * reached from outside through CREATOR, which passes along the Parcel it is given.
     */
    protected ListBean(Parcel in) {
        // Strings written as null by writeString read back as null, so null fields survive the
        // round trip.
        this.answerBeginTime = in.readString();
        this.answerBeginTimeStr = in.readString();
        this.answerEndTime = in.readString();
        this.answerEndTimeStr = in.readString();
        // readDouble pairs with the writeDouble for catalogOrder; the types must match slot by
        // slot as well as the order.
        this.catalogOrder = in.readDouble();
        this.catalogOrderStr = in.readString();
        this.cbiId = in.readInt();
        this.createTime = in.readString();
        this.currentKnowledge = in.readInt();
        this.deliveryTimeStr = in.readString();
        this.id = in.readInt();
        this.isAfterSchoolWork = in.readInt();
        this.isChapterTest = in.readInt();
        this.isClassWork = in.readInt();
        this.parentId = in.readInt();
        this.status = in.readInt();
        this.teachVideo = in.readString();
        this.title = in.readString();
        this.courseType = in.readString();
        this.knowName = in.readString();
        this.totalHour = in.readInt();
        this.type = in.readInt();
        this.videoIsFinish = in.readInt();
        this.videoLength = in.readInt();
        this.videoSize = in.readDouble();
        this.name = in.readString();
        this.week = in.readString();
        this.callTime = in.readString();
        this.courseName = in.readString();
        this.courseSignId = in.readInt();
        this.signType = in.readInt();
        this.stuSignTime = in.readString();
        this.classType = in.readInt();
        // Any non-zero byte counts as true, matching the 1 or 0 written for canBeLearn.
        this.canBeLearn = in.readByte() != 0;
        this.chapterIsFinish = in.readByte() != 0;
        this.examQuestionsCount = in.readInt();
        // readSerializable returns Object, so the cast is needed to assign the field; it matches
        // the type writeToParcel stored.
        this.resVideoResolutionsJson = (ResVideoResolutionsJsonBean) in.readSerializable();
        // Last read, matching the last write; any value appended to writeToParcel must also be
        // read after this line.
        this.videoResolutions = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR through reflection when unparcelling,
     * so it must stay public static final and keep that exact name.
     */
    public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
        @Override
        public ListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so all reading logic lives in one place.
            return new ListBean(source);
        }

        @Override
        public ListBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for Android to fill
            // when it reads a parcelled array of ListBean.
            return new ListBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints the 34 fields up to canBeLearn as name=value pairs, quoting strings; the four
        // fields declared later are not included.
        return "ListBean{" +
                "answerBeginTime='" + answerBeginTime + '\'' +
                ", answerBeginTimeStr='" + answerBeginTimeStr + '\'' +
                ", answerEndTime='" + answerEndTime + '\'' +
                ", answerEndTimeStr='" + answerEndTimeStr + '\'' +
                ", catalogOrder=" + catalogOrder +
                ", catalogOrderStr='" + catalogOrderStr + '\'' +
                ", cbiId=" + cbiId +
                ", createTime='" + createTime + '\'' +
                ", currentKnowledge=" + currentKnowledge +
                ", deliveryTimeStr='" + deliveryTimeStr + '\'' +
                ", id=" + id +
                ", isAfterSchoolWork=" + isAfterSchoolWork +
                ", isChapterTest=" + isChapterTest +
                ", isClassWork=" + isClassWork +
                ", parentId=" + parentId +
                ", status=" + status +
                ", teachVideo='" + teachVideo + '\'' +
                ", title='" + title + '\'' +
                ", courseType='" + courseType + '\'' +
                ", knowName='" + knowName + '\'' +
                ", totalHour=" + totalHour +
                ", type=" + type +
                ", videoIsFinish=" + videoIsFinish +
                ", videoLength=" + videoLength +
                ", videoSize=" + videoSize +
                ", name='" + name + '\'' +
                ", week='" + week + '\'' +
                ", callTime='" + callTime + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseSignId=" + courseSignId +
                ", signType=" + signType +
                ", stuSignTime='" + stuSignTime + '\'' +
                ", classType=" + classType +
                ", canBeLearn=" + canBeLearn +
                '}';
    }

    /**
     * These four fields are written last by writeToParcel and read back last.
     */
    private boolean chapterIsFinish;
    private int examQuestionsCount;
    /**
     * Its type is Serializable, so the Parcel carries it whole.
     */
    private ResVideoResolutionsJsonBean resVideoResolutionsJson;
    private String videoResolutions;

    public boolean isChapterIsFinish() {
        return chapterIsFinish;
    }

    public void setChapterIsFinish(boolean chapterIsFinish) {
        this.chapterIsFinish = chapterIsFinish;
    }

    public int getExamQuestionsCount() {
        return examQuestionsCount;
    }

    public void setExamQuestionsCount(int examQuestionsCount) {
        this.examQuestionsCount = examQuestionsCount;
    }

    /**
     * Returns the held bean itself, not a copy, so changes made through it show in this ListBean.
     */
    public ResVideoResolutionsJsonBean getResVideoResolutionsJson() {
        return resVideoResolutionsJson;
    }

    public void setResVideoResolutionsJson(ResVideoResolutionsJsonBean resVideoResolutionsJson) {
        this.resVideoResolutionsJson = resVideoResolutionsJson;
    }

    public String getVideoResolutions() {
        return videoResolutions;
    }

    public void setVideoResolutions(String videoResolutions) {
        this.videoResolutions = videoResolutions;
    }

    /**
     * A plain holder with one string. It is Serializable rather than Parcelable, unlike the outer
     * class.
     */
    public static class ResVideoResolutionsJsonBean implements Serializable {

        /**
         * The only field is a String, so Java serialization of this bean needs no further setup;
         * adding a field of a non-serializable type would make writeSerializable fail.
         */
        private String fluencyModel;

        public String getFluencyModel() {
            return fluencyModel;
        }

        public void setFluencyModel(String fluencyModel) {
            this.fluencyModel = fluencyModel;
        }
    }
}
