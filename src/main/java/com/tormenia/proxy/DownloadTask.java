/*
 * Runs on a background thread and streams the update APK from the owner's updateInfo download URL
 * into downloadFilePath, reporting to the owner's handler. Message 1 means progress changed, 2
 * means the stream ended, and 3 means a malformed URL or an IO failure. When owner.cancelled is
 * set, the loop stops after the current chunk and sends no 2.
 */
package com.tormenia.proxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {
   final UpdateChecker owner ;
   DownloadTask(UpdateChecker owner){
      this.owner = owner;
   }

   public void run() {
      InputStream is = null;
      FileOutputStream fos = null;
      try {
         URL url = new URL(this.owner.updateInfo.getDownloadUrl());
         HttpURLConnection con = (HttpURLConnection)url.openConnection();
         con.connect();
         int length = con.getContentLength();
         is = con.getInputStream();
         File file = new File(this.owner.downloadDir);
         if(!file.exists()) {
            file.mkdir();
         }

         fos = new FileOutputStream(new File(this.owner.downloadFilePath));
         int count = 0;
         byte[] buffer = new byte[1024];

         do {
            int numread = is.read(buffer);
            count += Math.max(numread, 0);
            // Gives the percentage of Content-Length read so far; for example, 512 of 2048 bytes
            // gives 25.
            this.owner.progress = (int)((float)count / (float)length * 100.0F);
            this.owner.handler.sendEmptyMessage(1);
            // read returns -1 at the end of the stream, which ends the loop and leads the handler
            // to install the APK.
            if(numread <= 0) {
               this.owner.handler.sendEmptyMessage(2);
               break;
            }

            fos.write(buffer, 0, numread);
         } while(!this.owner.cancelled);
      } catch (MalformedURLException e) {
         e.printStackTrace();
         this.owner.handler.sendEmptyMessage(3);
      } catch (IOException e) {
         e.printStackTrace();
         this.owner.handler.sendEmptyMessage(3);
      } finally {
         // Closed in finally so that both streams are released after completion, cancellation or
         // an IO failure.
         try {
            if(fos != null) {
               fos.close();
            }
            if(is != null) {
               is.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }
}
