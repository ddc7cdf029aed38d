/*
 * Carries the decoded ad configuration: a result code plus one list per section, each entry a sid
 * with its ads. AdsCfgManager reads the kp, b, xxl, red and flv lists through their getters and
 * treats every entry type as SidBean. The other sections are only set here.
 */
package com.selnevik.liby.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告配置：每个广告位一个列表（kp 开屏、b banner、xxl 信息流、red 激励视频、flv 全屏视频 ...），
 * 每项按 sid 给出各平台的广告（DataBean）。Serializable，AdsCfgSerializer 用 Parcel 缓存它。
 */
public class AdsCfgBean implements Serializable {
    /**
     * Handed to each AdsCfgCallback by AdsCfgManager once the configuration is published.
     */
    private int code;
    private String tpl;
    /**
     * A section is null when absent, and AdsCfgManager reads that as an empty list. The nested
     * beans are Serializable too, because serializing this bean also writes these lists and their
     * elements.
     */
    private List<BBean> b;
    private List<ChpBean> chp;
    private List<KpBean> kp;
    private List<XxlBean> xxl;
    private List<NavBean> nav;
    private List<RedBean> red;
    private List<FlvBean> flv;
    private List<DrwBean> drw;
    private List<BkkpBean> bkkp;
    private List<BkchpBean> bkchp;
    private List<BkbBean> bkb;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

    public List<BBean> getB() {
        return b;
    }

    public void setB(List<BBean> b) {
        this.b = b;
    }

    public void setChp(List<ChpBean> chp) {
        this.chp = chp;
    }

    public List<KpBean> getKp() {
        return kp;
    }

    public void setKp(List<KpBean> kp) {
        this.kp = kp;
    }

    public List<XxlBean> getXxl() {
        return xxl;
    }

    public void setXxl(List<XxlBean> xxl) {
        this.xxl = xxl;
    }

    public void setNav(List<NavBean> nav) {
        this.nav = nav;
    }

    public List<RedBean> getRed() {
        return red;
    }

    public void setRed(List<RedBean> red) {
        this.red = red;
    }

    public List<FlvBean> getFlv() {
        return flv;
    }

    public void setFlv(List<FlvBean> flv) {
        this.flv = flv;
    }

    public void setDrw(List<DrwBean> drw) {
        this.drw = drw;
    }

    public void setBkkp(List<BkkpBean> bkkp) {
        this.bkkp = bkkp;
    }

    public void setBkchp(List<BkchpBean> bkchp) {
        this.bkchp = bkchp;
    }

    public void setBkb(List<BkbBean> bkb) {
        this.bkb = bkb;
    }

    /**
     * One entry of a section: the ad-space id and its ads.
     */
    public static class SidBean implements Serializable {
        /**
         * Compared with the sid passed to AdsCfgManager.getAdBean; several entries may share one.
         */
        private int sid;
        /**
         * getAdBean picks only the first ad, while fetch initialises the SDK for every ad in the
         * list; both skip a null list.
         */
        private List<DataBean> data;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * The per-section subclasses add nothing beyond giving each section list its own element type.
     */
    public static class BBean extends SidBean {
    }

    public static class ChpBean extends SidBean {
    }

    public static class KpBean extends SidBean {
    }

    public static class XxlBean extends SidBean {
    }

    public static class NavBean extends SidBean {
    }

    public static class RedBean extends SidBean {
    }

    public static class FlvBean extends SidBean {
    }

    public static class DrwBean extends SidBean {
    }

    /**
     * The bk* sections add voc, bkc and prop to each entry.
     */
    public static class BkBean extends SidBean {
        private int voc;
        private int bkc;
        private int prop;

        public void setVoc(int voc) {
            this.voc = voc;
        }

        public void setBkc(int bkc) {
            this.bkc = bkc;
        }

        public void setProp(int prop) {
            this.prop = prop;
        }
    }

    public static class BkkpBean extends BkBean {
    }

    public static class BkchpBean extends BkBean {
    }

    public static class BkbBean extends BkBean {
    }

    /**
     * One ad: the network (adv), its app id and slot id (slid).
     */
    public static class DataBean implements Serializable {
        /**
         * adv and appid go to AdSdkRegistry.initSdk when the configuration loads; slid is the slot
         * id passed to FlowInfoAd and sent in AdEventReporter's reports.
         */
        private int adv;
        private String appid;
        private String slid;
        private int accid;
        private int n;
        private int o;
        private int lb;
        private int intv;

        /**
         * Also sent as the adv value of each event report.
         */
        public int getAdv() {
            return adv;
        }

        public void setAdv(int adv) {
            this.adv = adv;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getSlid() {
            return slid;
        }

        public void setSlid(String slid) {
            this.slid = slid;
        }

        public void setAccid(int accid) {
            this.accid = accid;
        }

        public void setN(int n) {
            this.n = n;
        }

        public void setO(int o) {
            this.o = o;
        }

        public void setLb(int lb) {
            this.lb = lb;
        }

        public void setIntv(int intv) {
            this.intv = intv;
        }
    }
}
