package com.tormenia.proxy.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class MealEnetityTest {

    @Test
    public void expiryInSecondsFromTheServerBecomesMillisWithoutOverflow() {
        MealEnetity meal = new Gson().fromJson("{\"expire_time\":1700000000}", MealEnetity.class);
        assertEquals(1700000000000L, meal.getExpire_time());
    }
}
