/*
 * Gson TypeToken subclass that keeps the List<String> type at runtime for generic deserialization.
 */
package com.tormenia.proxy.manager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ApiUrlListTypeToken extends TypeToken<List<String>> {
}
