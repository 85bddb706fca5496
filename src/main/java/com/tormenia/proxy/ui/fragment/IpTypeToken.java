/*
 * Gson TypeToken subclass whose getType() yields IpEnetity, used by IpResolveCallback for its
 * first parse attempt.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.IpEnetity;

class IpTypeToken extends TypeToken<IpEnetity> {
        final IpResolveCallback callback;

        IpTypeToken(IpResolveCallback callback) {
            this.callback = callback;
        }
    }
