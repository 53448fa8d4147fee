/*
 * Supplies the built-in filter list through a lazily created singleton. getInst creates the single
 * instance on first use, and getLocalFilters builds a list of FilterEffect entries, each pairing a
 * filter type from GPUImageFilterTools with an empty string and 0.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

import java.util.ArrayList;
import java.util.List;

public class EffectService {

    private static EffectService mInstance;

    /**
     * Double-checked: the outer test skips the lock once the instance exists, and the inner test
     * stops two threads that both saw null from each creating an instance.
     */
    public static EffectService getInst() {
        if (mInstance == null) {
            synchronized (EffectService.class) {
                if (mInstance == null) {
                    mInstance = new EffectService();
                }
            }
        }

        return mInstance;
    }

    /**
     * Private, so getInst is the only way to obtain one.
     */
    private EffectService() {
    }


    public List<FilterEffect> getLocalFilters() {
        // A new list is built on every call, so a caller may change it without affecting later
        // calls.
        List<FilterEffect> filterEffectList = new ArrayList<FilterEffect>();
        // NORMAL comes first, followed by fourteen ACV types; this order is the order callers
        // receive.
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.NORMAL, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_AIMEI, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_DANLAN, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_DANHUANG, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_FUGU, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_GAOLENG, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_HUAIJIU, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_JIAOPIAN, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_KEAI, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_LOMO, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_NUANXIN, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_QINGXIN, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_RIXI, 0));
        filterEffectList.add(new FilterEffect("", GPUImageFilterTools.FilterType.ACV_WENNUAN, 0));
        return filterEffectList;
    }

}
