/*
 * Fetches an encrypted ad configuration over HTTP, URL-decodes and decrypts it, and maps the
 * resulting JSON onto an AdsCfgBean. The top-level object gives code and tpl, then eleven optional
 * arrays ("b", "chp", "kp", "xxl", "nav", "red", "flv", "drw", "bkkp", "bkchp", "bkb"), parsed in
 * that order into lists of group beans. Each group holds a sid and a list of DataBean entries. "b"
 * groups copy lb and intv into their entries, while the last three sections keep voc, bkc and prop
 * on the group. Any failure after the response arrives is logged and stops parsing, and whatever
 * was built so far is returned.
 */
package com.selnevik.liby.config.loader;

import android.text.TextUtils;

import com.selnevik.common.utils.CipherUtils;
import com.selnevik.common.utils.HttpClient;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no state; all work happens in the static load method.
 */
public class AdsConfigLoader {

    /**
     * Returns null when the response is null or empty, or when URL decoding, decryption or the
     * JSON constructor fails. Otherwise it returns a bean whose section setters are called only
     * for arrays that are present and non-empty. Example: a decrypted {"code":0,"tpl":"x"} yields
     * code 0, tpl "x" and no section setter called.
     */
    public static AdsCfgBean load( String type, String urlPrefix ) {

        // The first argument goes before the '?' and the second after it, with only spaces escaped
        // and every other character sent as given. Example: type "T" and urlPrefix "a=1 b=2"
        // request "T?a=1%20b=2".
        String res = HttpClient.get( type + "?" + urlPrefix.replaceAll( " ", "%20" ) );
        LogUtils.d( "mlttag", "getAdsInfoList result : " + res );

        AdsCfgBean adsCfgBean = null;

        // TextUtils.isEmpty treats null and "" alike, so both skip parsing and return null.
        if ( !TextUtils.isEmpty( res ) ) {
            try {
                // URLDecoder turns '+' into a space and %XX sequences into bytes before
                // decryption, so a literal plus in the body must arrive as %2B. The key is read
                // from AdsCfgManager on every call, and the second parameter is fixed.
                String relAdscfg = CipherUtils.decrypt( URLDecoder.decode( res, "UTF-8" ), AdsCfgManager.getInstance().getAesKey(), "1201230125462244" );
                LogUtils.d( "mlttag", "getAdsInfoList relAdscfg : " + relAdscfg );

                // Malformed plaintext throws here, before the bean exists, so load returns null.
                JSONObject json = new JSONObject( relAdscfg );
                // From this point on, any thrown exception leaves a partly filled bean that is
                // still returned.
                adsCfgBean = new AdsCfgBean();
                // optInt and optString fall back to 0 and "" when a key is absent or cannot be
                // converted, so a missing code reads as 0.
                adsCfgBean.setCode( json.optInt( "code" ) );
                adsCfgBean.setTpl( json.optString( "tpl" ) );


                //b
                JSONArray bArray = json.optJSONArray( "b" );
                // A missing, non-array or empty "b" leaves setB uncalled; every section below uses
                // the same guard.
                if ( null != bArray && bArray.length() > 0 ) {
                    List<AdsCfgBean.BBean> bBean = new ArrayList<>();
                    AdsCfgBean.BBean b;
                    for ( int i = 0; i < bArray.length(); i++ ) {
                        b = new AdsCfgBean.BBean();
                        // optJSONObject returns null for an element that is not an object, and the
                        // next optInt call then throws, ending parsing with only the earlier
                        // sections set.
                        JSONObject bobj = bArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );
                        // lb and intv are read once per group and copied into every DataBean of
                        // that group. Example: a group with lb 3, intv 60 and two data entries
                        // gives both DataBeans lb 3 and intv 60.
                        int lb = bobj.optInt( "lb" );
                        int intv = bobj.optInt( "intv" );
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        // A group without a non-empty data array is still added to the list, just
                        // without a setData call.
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            // Entries keep their JSON order, so each list index matches the array
                            // index.
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                // Absent fields become 0 or "" instead of skipping the entry, so a
                                // bare {} entry still produces a DataBean with zeros and empty
                                // strings.
                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                //b仅有
                                data.setLb( lb );
                                data.setIntv( intv );

                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        // Groups are appended in array order, including those with no data.
                        bBean.add( b );
                    }
                    adsCfgBean.setB( bBean );
                }


                //chp
                JSONArray chpArray = json.optJSONArray( "chp" );
                // "chp" uses the same group and entry layout as "b", but its DataBeans receive no
                // setLb or setIntv call.
                if ( null != chpArray && chpArray.length() > 0 ) {
                    // Each section declares its own list and loop variables inside its block, so
                    // the reused names bBean and b do not clash between sections.
                    List<AdsCfgBean.ChpBean> bBean = new ArrayList<>();
                    AdsCfgBean.ChpBean b;
                    for ( int i = 0; i < chpArray.length(); i++ ) {
                        b = new AdsCfgBean.ChpBean();
                        JSONObject bobj = chpArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                // As in "b", a non-object element here makes the next call throw
                                // and ends all further parsing.
                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setChp( bBean );
                }



                //kp
                JSONArray kpArray = json.optJSONArray( "kp" );
                // "kp" is parsed exactly like "chp": a sid per group plus an optional data list.
                if ( null != kpArray && kpArray.length() > 0 ) {
                    List<AdsCfgBean.KpBean> bBean = new ArrayList<>();
                    AdsCfgBean.KpBean b;
                    for ( int i = 0; i < kpArray.length(); i++ ) {
                        b = new AdsCfgBean.KpBean();
                        JSONObject bobj = kpArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );
                        // A "data" value that is not an array is treated the same as a missing
                        // one.
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setKp( bBean );
                }


                //xxl
                JSONArray xxlArray = json.optJSONArray( "xxl" );
                // "xxl" follows the same sid-plus-data layout; a failure inside it keeps "b",
                // "chp" and "kp" set and leaves every later section unset.
                if ( null != xxlArray && xxlArray.length() > 0 ) {
                    List<AdsCfgBean.XxlBean> bBean = new ArrayList<>();
                    AdsCfgBean.XxlBean b;
                    for ( int i = 0; i < xxlArray.length(); i++ ) {
                        b = new AdsCfgBean.XxlBean();
                        JSONObject bobj = xxlArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            // The inner loop runs dataArray.length() times, so an array of three
                            // objects yields exactly three DataBeans.
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setXxl( bBean );
                }


                //nav
                JSONArray navArray = json.optJSONArray( "nav" );
                // "nav" is read with the same rules; an empty array and a missing key both leave
                // setNav uncalled.
                if ( null != navArray && navArray.length() > 0 ) {
                    List<AdsCfgBean.NavBean> bBean = new ArrayList<>();
                    AdsCfgBean.NavBean b;
                    for ( int i = 0; i < navArray.length(); i++ ) {
                        b = new AdsCfgBean.NavBean();
                        JSONObject bobj = navArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                // A null dobj would throw on the next line and end parsing with
                                // the sections already set.
                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setNav( bBean );
                }


                //red
                JSONArray redArray = json.optJSONArray( "red" );
                // "red" repeats the sid-plus-data layout with no group-level fields besides sid.
                if ( null != redArray && redArray.length() > 0 ) {
                    List<AdsCfgBean.RedBean> bBean = new ArrayList<>();
                    AdsCfgBean.RedBean b;
                    for ( int i = 0; i < redArray.length(); i++ ) {
                        b = new AdsCfgBean.RedBean();
                        JSONObject bobj = redArray.optJSONObject( i );
                        // A missing sid reads as 0, so several groups can share sid 0.
                        b.setSid( bobj.optInt( "sid" ) );
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setRed( bBean );
                }


                //flv
                JSONArray flvArray = json.optJSONArray( "flv" );
                // "flv" groups are parsed the same way and stored through setFlv.
                if ( null != flvArray && flvArray.length() > 0 ) {
                    List<AdsCfgBean.FlvBean> bBean = new ArrayList<>();
                    AdsCfgBean.FlvBean b;
                    for ( int i = 0; i < flvArray.length(); i++ ) {
                        b = new AdsCfgBean.FlvBean();
                        JSONObject bobj = flvArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            // Each DataBean receives adv, appid, slid, accid, n and o only; lb and
                            // intv are set only in the "b" section.
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setFlv( bBean );
                }




                //drw
                JSONArray drwArray = json.optJSONArray( "drw" );
                // "drw" is the last section with the plain sid-plus-data layout.
                if ( null != drwArray && drwArray.length() > 0 ) {
                    List<AdsCfgBean.DrwBean> bBean = new ArrayList<>();
                    AdsCfgBean.DrwBean b;
                    for ( int i = 0; i < drwArray.length(); i++ ) {
                        b = new AdsCfgBean.DrwBean();
                        JSONObject bobj = drwArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );
                        // A group whose data is empty is kept with only its sid set.
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setDrw( bBean );
                }


                //bkkp
                JSONArray bkkpArray = json.optJSONArray( "bkkp" );
                // "bkkp" groups also read voc, bkc and prop; unlike lb and intv in "b", these stay
                // on the group bean and are not copied into its entries.
                if ( null != bkkpArray && bkkpArray.length() > 0 ) {
                    List<AdsCfgBean.BkkpBean> bBean = new ArrayList<>();
                    AdsCfgBean.BkkpBean b;
                    for ( int i = 0; i < bkkpArray.length(); i++ ) {
                        b = new AdsCfgBean.BkkpBean();
                        JSONObject bobj = bkkpArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );

                        // Each of the three defaults to 0 when absent or not numeric.
                        int voc = bobj.optInt( "voc" );
                        int bkc = bobj.optInt( "bkc" );
                        int prop = bobj.optInt( "prop" );

                        b.setVoc( voc );
                        b.setBkc( bkc );
                        b.setProp( prop );

                        // Entries are parsed after the group-level fields, so a non-object entry
                        // still leaves those fields set on a group that is never added.
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setBkkp( bBean );
                }

                //bkchp
                JSONArray bkchpArray = json.optJSONArray( "bkchp" );
                // "bkchp" uses the same extended layout as "bkkp": sid, voc, bkc, prop, then
                // optional data.
                if ( null != bkchpArray && bkchpArray.length() > 0 ) {
                    List<AdsCfgBean.BkchpBean> bBean = new ArrayList<>();
                    AdsCfgBean.BkchpBean b;
                    for ( int i = 0; i < bkchpArray.length(); i++ ) {
                        b = new AdsCfgBean.BkchpBean();
                        JSONObject bobj = bkchpArray.optJSONObject( i );
                        // A non-object element in "bkchp" throws here, so "bkb" is not parsed and
                        // setBkchp is not called.
                        b.setSid( bobj.optInt( "sid" ) );

                        int voc = bobj.optInt( "voc" );
                        int bkc = bobj.optInt( "bkc" );
                        int prop = bobj.optInt( "prop" );

                        b.setVoc( voc );
                        b.setBkc( bkc );
                        b.setProp( prop );

                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setBkchp( bBean );
                }

                //bkb
                JSONArray bkbArray = json.optJSONArray( "bkb" );
                // "bkb" is the last section parsed; it uses the same extended layout as "bkkp" and
                // "bkchp".
                if ( null != bkbArray && bkbArray.length() > 0 ) {
                    List<AdsCfgBean.BkbBean> bBean = new ArrayList<>();
                    AdsCfgBean.BkbBean b;
                    for ( int i = 0; i < bkbArray.length(); i++ ) {
                        b = new AdsCfgBean.BkbBean();
                        JSONObject bobj = bkbArray.optJSONObject( i );
                        b.setSid( bobj.optInt( "sid" ) );

                        int voc = bobj.optInt( "voc" );
                        int bkc = bobj.optInt( "bkc" );
                        int prop = bobj.optInt( "prop" );

                        b.setVoc( voc );
                        b.setBkc( bkc );
                        b.setProp( prop );

                        // As in every section, only a non-empty data array produces a list for
                        // setData.
                        JSONArray dataArray = bobj.optJSONArray( "data" );
                        if ( null != dataArray && dataArray.length() > 0 ) {
                            List<AdsCfgBean.DataBean> allData = new ArrayList<>();
                            AdsCfgBean.DataBean data;
                            for ( int index = 0; index < dataArray.length(); index++ ) {
                                data = new AdsCfgBean.DataBean();

                                JSONObject dobj = dataArray.optJSONObject( index );

                                int adv = dobj.optInt( "adv" );
                                String appid = dobj.optString( "appid" );
                                String slid = dobj.optString( "slid" );
                                int accid = dobj.optInt( "accid" );
                                int n = dobj.optInt( "n" );
                                int o = dobj.optInt( "o" );
                                data.setAdv( adv );
                                data.setAppid( appid );
                                data.setSlid( slid );
                                data.setAccid( accid );
                                data.setN( n );
                                data.setO( o );
                                allData.add( data );
                            }
                            b.setData( allData );
                        }
                        bBean.add( b );
                    }
                    adsCfgBean.setBkb( bBean );
                }


            } catch ( Exception e ) {
                // Any Exception from decoding, decryption, the JSON constructor or a null element
                // lands here; it is printed and logged, and adsCfgBean keeps whatever state it had
                // reached.
                e.printStackTrace();
                LogUtils.d( "mlttag", "parse offer json err : " + e.getMessage() );
            }
        }
        // Returns null, a fully parsed bean, or a bean that stops at the section where parsing
        // failed.
        return adsCfgBean;
    }

}
