/*
 * Holds one schedule entry mapped to and from JSON and turns its slot counts and status codes into
 * display strings through derived getters. The morning and afternoon variants apply the same rules
 * to the sw- and xw- prefixed fields and share only yypbid and ghf; the combined getters choose
 * between them by swhy and xwhy. The count and status fields are primitive ints, so they are
 * always written, and one missing from incoming JSON stays 0 and takes the zero branches below.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Pbxx implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long pbid;
    private String yypbid;
    private String ysxm;
    private String yszc;
    private String hyrq;
    private int xqxh;
    //上午号源
    private int swhy;
    //下午号源
    private int xwhy;
    //上午剩余号源
    private int swsyhy;
    //下午剩余号源
    private int xwsyhy;
    //挂号费
    private int ghf;
    //上午排班状态
    private int swpbzt;
    //下午排班状态
    private int xwpbzt;
    private int wssyhy;
    private int wspbzt;
    private String ysid;
    private String ksid;
    private String ksmc;
    /**
     * Read only when swsyhy is exactly 0; any positive value then replaces the full-hint with the
     * upcoming-hint in both getTextHintAm and getIsFeasibleAm.
     */
    private int swdsfs;//上午定时发号
    private int xwdsfs;//下午定时发号
    private String qhdz;//取号地址
    private String ysxb;//医生性别
    private String yymc;//预约平台名称
    private String yyid;//预约平台id
    private String score;//评分
    private String count;//发布数目

    /**
     * Public and without accessors, so Jackson maps it directly as a field; none of the hint
     * methods read it, and a null value is left out of the output.
     */
    public String tag;// 存储位置用于控制提示字段


    public Long getPbid() {
        return pbid;
    }

    public void setPbid(Long pbid) {
        this.pbid = pbid;
    }

    public String getYypbid() {
        return yypbid;
    }

    public void setYypbid(String yypbid) {
        this.yypbid = yypbid;
    }

    public String getYsxm() {
        return ysxm;
    }

    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }

    public String getYszc() {
        return yszc;
    }

    public void setYszc(String yszc) {
        this.yszc = yszc;
    }

    public String getHyrq() {
        return hyrq;
    }

    public void setHyrq(String hyrq) {
        this.hyrq = hyrq;
    }

    public int getXqxh() {
        return xqxh;
    }

    public void setXqxh(int xqxh) {
        this.xqxh = xqxh;
    }

    public int getSwhy() {
        return swhy;
    }

    public void setSwhy(int swhy) {
        this.swhy = swhy;
    }

    public int getXwhy() {
        return xwhy;
    }

    public void setXwhy(int xwhy) {
        this.xwhy = xwhy;
    }

    public int getSwsyhy() {
        return swsyhy;
    }

    public void setSwsyhy(int swsyhy) {
        this.swsyhy = swsyhy;
    }

    public int getXwsyhy() {
        return xwsyhy;
    }

    public void setXwsyhy(int xwsyhy) {
        this.xwsyhy = xwsyhy;
    }

    public int getGhf() {
        return ghf;
    }

    public void setGhf(int ghf) {
        this.ghf = ghf;
    }

    public int getSwpbzt() {
        return swpbzt;
    }

    public void setSwpbzt(int swpbzt) {
        this.swpbzt = swpbzt;
    }

    public int getXwpbzt() {
        return xwpbzt;
    }

    public void setXwpbzt(int xwpbzt) {
        this.xwpbzt = xwpbzt;
    }

    public String getYsid() {
        return ysid;
    }

    public void setYsid(String ysid) {
        this.ysid = ysid;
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

    public int getSwdsfs() {
        return swdsfs;
    }

    public void setSwdsfs(int swdsfs) {
        this.swdsfs = swdsfs;
    }

    public int getXwdsfs() {
        return xwdsfs;
    }

    public void setXwdsfs(int xwdsfs) {
        this.xwdsfs = xwdsfs;
    }

    public String getQhdz() {
        return qhdz;
    }

    public void setQhdz(String qhdz) {
        this.qhdz = qhdz;
    }

    public String getYsxb() {
        return ysxb;
    }

    public void setYsxb(String ysxb) {
        this.ysxb = ysxb;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getWssyhy() {
        return wssyhy;
    }

    public void setWssyhy(int wssyhy) {
        this.wssyhy = wssyhy;
    }

    public int getWspbzt() {
        return wspbzt;
    }

    public void setWspbzt(int wspbzt) {
        this.wspbzt = wspbzt;
    }

    /**
     * Static, so Jackson does not treat it as a bean property.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    // 上下午提示
    public String getTextHint() {
        // Starts empty, and each positive session count overwrites it in turn. With swhy=4 and
        // xwhy=0 the morning hint is returned; with swhy=4 and xwhy=2 the afternoon hint replaces
        // it; with both 0 the result is "". The order of the two ifs decides which half of the day
        // wins.
        String textHint = "";
        if (getSwhy() > 0) {
            textHint = getTextHintAm();
        }
        if (getXwhy() > 0) {
            textHint = getTextHintPm();
        }

        return textHint;
    }

    public String getTextHintAm() {
        String hint = "";
        // Branches are tried in priority order: a stop status of 1, then a yypbid of "0", then the
        // remaining count. Because the literal comes first in "0".equals(code), a null yypbid
        // falls through without a NullPointerException. For example, swsyhy=3 with ghf=15 gives
        // "15元", and swsyhy=-1 matches neither count test and returns "".
        String code = getYypbid();
        if (getSwpbzt() == 1) {
            hint = "停诊";
        } else if ("0".equals(code)) {
            hint = "即将";
        } else {
            int syhy = getSwsyhy();
            if (syhy == 0) {
                hint = "已满";
            }
            if (syhy > 0) {
                hint = getGhf() + "元";
            }
            int dsfs = getSwdsfs();
            // Checked after the full-hint is set so that it can override it: swsyhy=0 with
            // swdsfs=2 ends as "即将", while swsyhy=0 with swdsfs=0 stays "已满".
            if (syhy == 0 && dsfs > 0) {
                hint = "即将";
            }
        }

        return hint;
    }

    /**
     * Same rules as getTextHintAm, applied to xwpbzt, xwsyhy and xwdsfs. Because ghf is shared,
     * both halves of the day show the same fee, and a rule changed in one method must be repeated
     * in the other.
     */
    public String getTextHintPm() {
        String hint = "";
        String code = getYypbid();
        if (getXwpbzt() == 1) {
            hint = "停诊";
        } else if ("0".equals(code)) {
            hint = "即将";
        } else {
            int syhy = getXwsyhy();
            if (syhy == 0) {
                hint = "已满";
            }
            if (syhy > 0) {
                hint = getGhf() + "元";
            }
            int dsfs = getXwdsfs();
            if (syhy == 0 && dsfs > 0) {
                hint = "即将";
            }
        }

        return hint;
    }

    // 判断上下午是否预约
    public String getIsFeasible() {
        // Same overwrite order as getTextHint. When neither swhy nor xwhy is positive it returns
        // "", which is also what the variants give for positive remaining slots, so an empty
        // result alone does not tell those two cases apart.
        String isFeasible = "";
        if (getSwhy() > 0) {
            isFeasible = getIsFeasibleAm();
        }
        if (getXwhy() > 0) {
            isFeasible = getIsFeasiblePm();
        }

        return isFeasible;
    }

    /**
     * Follows getTextHintAm's branch order with longer messages, starting from "暂时不能预约". It
     * returns "" only when swpbzt isn't 1, yypbid isn't "0" and swsyhy is positive; a negative
     * swsyhy keeps the starting message.
     */
    public String getIsFeasibleAm() {
        String hint = "暂时不能预约";
        if (getSwpbzt() == 1) {
            hint = "已经停诊";
        } else {
            if ("0".equals(getYypbid())) {
                hint = "即将开始预约";
            } else {
                int syhy = getSwsyhy();
                if (syhy == 0) {
                    hint = "预约已满";
                }
                if (syhy > 0) {
                    hint = "";
                }
                int dsfs = getSwdsfs();
                if (syhy == 0 && dsfs > 0) {
                    hint = "即将开始预约";
                }
            }
        }

        return hint;
    }

    /**
     * Afternoon counterpart of getIsFeasibleAm, reading xwpbzt, xwsyhy and xwdsfs with the same
     * yypbid check.
     */
    public String getIsFeasiblePm() {
        String hint = "暂时不能预约";
        if (getXwpbzt() == 1) {
            hint = "已经停诊";
        } else {
            if ("0".equals(getYypbid())) {
                hint = "即将开始预约";
            } else {
                int syhy = getXwsyhy();
                if (syhy == 0) {
                    hint = "预约已满";
                }
                if (syhy > 0) {
                    hint = "";
                }
                int dsfs = getXwdsfs();
                if (syhy == 0 && dsfs > 0) {
                    hint = "即将开始预约";
                }
            }
        }

        return hint;
    }
}
