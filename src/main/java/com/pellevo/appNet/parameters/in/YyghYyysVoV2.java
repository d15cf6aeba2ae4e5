/*
 * Carries one doctor's profile, hospital and department names, activity and rating counts, and
 * schedule entries as a Jackson 1.x bean. The private fields are reached through plain getters and
 * setters that neither check nor derive values, and the one public field, pbxx, is accessed
 * directly. The class annotations drop null properties on output and ignore unknown properties on
 * input.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * NON_NULL omits null properties when writing; the primitive did can never be null, so it is
 * written even when never set, as 0.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyysVoV2 implements Serializable {
    /**
     * A fixed UID of 1 lets Java serialization read back instances whose class differs in fields;
     * fields missing from the stream get default values.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Here ysid is an Integer, whereas YyghYyks holds ysid as a String, so moving a value between
     * the two needs a conversion.
     */
    private Integer ysid;                                          // 医院user表id
    private String yyid;                                           // 医院id
    private String hisysid;                                        // 医生his系统id
    private String ysxm;                                           // 医生姓名
    private String ysxb;                                           // 医生性别：M表示男，F表示女，多个代表医生满足多个科室
    private String ysjs;                                           // 医生简述
    private String yszc;                                           // 医生职称
    private String ysxl;                                           // 学历
    private String   qrcodeUrl;                                           // 二维码
    private String ysjl;
    /**
     * yszt is a Short, so any value passed to setYszt must fit the range -32768 to 32767.
     */
    private Short yszt;                                            // 医生状态
    private Date gxsj;                                             // 医生更新时间
    private Integer xsxh;                                          // 显示序号
    private String srm;                                            // 输入码
    private String goodat;
    /**
     * bookCount is text while the counters further down are Integers, so arithmetic or sorting on
     * it needs parsing first.
     */
    private String bookCount;                                      // 平台预约量
    private String idCardType;                                     // 医生证件类型,sbk=社保卡  sfz=身份证
    private String idCard;                                         // 医生证件号码
    private String isRecommend;                                    // 是否推荐，1=推荐，0=不推荐
    private String yszpwjm;                                        // 医生照片文件名
    private String ystp;                                           // 医生图片
    private String yymc;                   //医院名称
    private String  yyjc;                //医院简称
    /**
     * Unlike YyghYyks, where ksid is an Integer, ksid here is a String.
     */
    private String ksid;
    private String ksmc;                   //科室名称

    /**
     * docFavId is a wrapper Long, so an unset value stays null, distinct from 0, and NON_NULL
     * leaves it out of the JSON.
     */
    private Long docFavId;  //收藏ID
    private String docPatStatus;  //  1:已持有卡，2:等待卡或者审核中

    /**
     * All six activity counters are Integer wrappers, so each may be null and is then left out of
     * JSON output.
     */
    private Integer patientCount;                                  //患者量
    private Integer applyCount;                                    //申请量
    private Integer articleCount;                                  //文章数量
    private Integer messageCount;                                  //留言数量
    private Integer consultCount;                                  //会诊量
    private Integer orderCount;                                    //预约数量

    /**
     * did is a primitive long: it starts at 0 and cannot hold null, so 0 is the only way to mark
     * it unset, and getDid and setDid trade long values.
     */
    private long did;
    /**
     * These rating counts are Integer wrappers, unlike the int ratings in AccessBean, so an unset
     * count is null rather than 0.
     */
    private Integer rateManner; //医疗态度评价数量
    private Integer rateEffect; //治疗效果评价量
    private Integer rateCost; //费用合理评价量
    /**
     * Nothing here computes rateCount from rateManner, rateEffect and rateCost; each of the four
     * is set on its own, and keeping them consistent is up to the caller.
     */
    private Integer rateCount; //总数
    /**
     * pbxx is public and has no getter or setter; Jackson's default detection of public fields
     * picks it up, and code outside the class can read or write it directly.
     */
    public Pbxx pbxx;//排班信息类
    /**
     * pbxxList is independent of pbxx; setting one does not touch the other.
     */
    private List<Pbxx> pbxxList;//排班信息集合


    public List<Pbxx> getPbxxList() {
        return pbxxList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getPbxxList.
     */
    public void setPbxxList(List<Pbxx> pbxxList) {
        this.pbxxList = pbxxList;
    }

    public String getDocPatStatus() {
        return docPatStatus;
    }

    public void setDocPatStatus(String docPatStatus) {
        this.docPatStatus = docPatStatus;
    }

    public Integer getYsid() {
        return ysid;
    }
    public void setYsid(Integer ysid) {
        this.ysid = ysid;
    }
    public String getYyid() {
        return yyid;
    }
    public void setYyid(String yyid) {
        this.yyid = yyid;
    }
    public String getHisysid() {
        return hisysid;
    }
    public void setHisysid(String hisysid) {
        this.hisysid = hisysid;
    }
    public String getYsxm() {
        return ysxm;
    }
    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }
    public String getYsxb() {
        return ysxb;
    }
    public void setYsxb(String ysxb) {
        this.ysxb = ysxb;
    }
    public String getYsjs() {
        return ysjs;
    }
    public void setYsjs(String ysjs) {
        this.ysjs = ysjs;
    }
    public String getYszc() {
        return yszc;
    }
    public void setYszc(String yszc) {
        this.yszc = yszc;
    }
    public String getYsxl() {
        return ysxl;
    }
    public void setYsxl(String ysxl) {
        this.ysxl = ysxl;
    }
    public String getYsjl() {
        return ysjl;
    }
    public void setYsjl(String ysjl) {
        this.ysjl = ysjl;
    }
    public Short getYszt() {
        return yszt;
    }
    public void setYszt(Short yszt) {
        this.yszt = yszt;
    }
    /**
     * Returns the stored Date itself, so mutating the result alters this bean's gxsj.
     */
    public Date getGxsj() {
        return gxsj;
    }
    public void setGxsj(Date gxsj) {
        this.gxsj = gxsj;
    }
    public Integer getXsxh() {
        return xsxh;
    }
    public void setXsxh(Integer xsxh) {
        this.xsxh = xsxh;
    }
    public String getSrm() {
        return srm;
    }
    public void setSrm(String srm) {
        this.srm = srm;
    }
    public String getGoodat() {
        return goodat;
    }
    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }
    public String getBookCount() {
        return bookCount;
    }
    public void setBookCount(String bookCount) {
        this.bookCount = bookCount;
    }
    public String getIdCardType() {
        return idCardType;
    }
    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }
    public String getIdCard() {
        return idCard;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public String getIsRecommend() {
        return isRecommend;
    }
    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }
    public String getYszpwjm() {
        return yszpwjm;
    }
    public void setYszpwjm(String yszpwjm) {
        this.yszpwjm = yszpwjm;
    }
    public String getYstp() {
        return ystp;
    }
    public void setYstp(String ystp) {
        this.ystp = ystp;
    }
    public String getQrcodeUrl() {
        return qrcodeUrl;
    }
    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
    public String getYymc() {
        return yymc;
    }
    public void setYymc(String yymc) {
        this.yymc = yymc;
    }
    public String getKsid() {
        return ksid;
    }
    public void setKsid(String ksid) {
        this.ksid = ksid;
    }
    public String getKsmc() {
        return ksmc;
    }
    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }
    public Long getDocFavId() {
        return docFavId;
    }
    public void setDocFavId(Long docFavId) {
        this.docFavId = docFavId;
    }
    public Integer getPatientCount() {
        return patientCount;
    }
    public void setPatientCount(Integer patientCount) {
        this.patientCount = patientCount;
    }
    public Integer getApplyCount() {
        return applyCount;
    }
    public void setApplyCount(Integer applyCount) {
        this.applyCount = applyCount;
    }
    public Integer getArticleCount() {
        return articleCount;
    }
    public void setArticleCount(Integer articleCount) {
        this.articleCount = articleCount;
    }
    public Integer getMessageCount() {
        return messageCount;
    }
    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }
    public Integer getConsultCount() {
        return consultCount;
    }
    public void setConsultCount(Integer consultCount) {
        this.consultCount = consultCount;
    }
    public Integer getOrderCount() {
        return orderCount;
    }
    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }
    public long getDid() {
        return did;
    }
    public void setDid(long did) {
        this.did = did;
    }
    public Integer getRateManner() {
        return rateManner;
    }
    public void setRateManner(Integer rateManner) {
        this.rateManner = rateManner;
    }
    public Integer getRateEffect() {
        return rateEffect;
    }
    public void setRateEffect(Integer rateEffect) {
        this.rateEffect = rateEffect;
    }
    public Integer getRateCost() {
        return rateCost;
    }
    public void setRateCost(Integer rateCost) {
        this.rateCost = rateCost;
    }
    public Integer getRateCount() {
        return rateCount;
    }
    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getYyjc() {
        return yyjc;
    }

    public void setYyjc(String yyjc) {
        this.yyjc = yyjc;
    }

}
