/*
 * Keeps a process-wide stack of open activities so that code can reach the top one or finish some
 * or all of them. The single instance and the stack are static and are created lazily by
 * getInstance. getInstance must run before any other method, because the instance methods use the
 * stack directly.
 */
package com.tormenia.proxy;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
   private static ActivityStack instance;
   private static Stack<Activity> activityStack;

   private ActivityStack() {
   }

   public static ActivityStack getInstance() {
      if(instance == null) {
         instance = new ActivityStack();
      }

      if(activityStack == null) {
         activityStack = new Stack();
      }

      return instance;
   }

   public void pushActivity(Activity activity) {
      activityStack.add(activity);
   }

   public Activity topActivity() {
      // Throws NoSuchElementException when the stack is empty; the most recently pushed activity
      // is the last element.
      return activityStack.lastElement();
   }

   public void finishActivity(Activity activity) {
      if(null != activity && activityStack.contains(activity)) {
         activityStack.remove(activity);
         activity.finish();
      }

   }

   public void removeActivity(Activity activity) {
      if(null != activity && activityStack.contains(activity)) {
         activityStack.remove(activity);
      }

   }

   public void finishActivityByClass(Class<?> clazz) {
      // Only the first matching activity, counting from the bottom, is finished, and its class
      // must match exactly, so subclasses do not count.
      Iterator<Activity> iterator = activityStack.iterator();

      while(iterator.hasNext()) {
         Activity activity = iterator.next();
         if(activity.getClass().equals(clazz)) {
            this.finishActivity(activity);
            return;
         }
      }

   }

   public void finishAllActivities() {
      int size = activityStack.size();

      // walk backwards, since finishActivity removes entries from the stack
      for(int i = size - 1; i >= 0; --i) {
         if(activityStack.get(i) != null) {
            this.finishActivity(activityStack.get(i));
         }
      }

      activityStack.clear();
   }
}
