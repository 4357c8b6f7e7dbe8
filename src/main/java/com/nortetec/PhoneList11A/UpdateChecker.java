/*
 * Runs one exchange with the update server, and the email field chooses the mode: empty runs a
 * check, while a nonempty value requests a download for that address. Both modes post the same
 * form body of app and database properties and split the reply at '|'. The first field of the
 * reply maps to result codes 0 to 3. message, title, alertType and, for a download, downloadPath
 * are filled as each outcome needs, ready for the caller's alert. statusDisplay shows progress
 * text while the request runs.
 */
package com.nortetec.PhoneList11A;

import java.io.IOException;

import unnamed.TextLabel;

// Checks for or downloads an update when run. The outcome is left in the fields:
// status is -1 while running, -12 after a network error, else the request's result code.
final class UpdateChecker implements Runnable {

    int status;
    /**
     * An empty email selects the check. A nonempty email is sent as the email parameter and
     * selects the download.
     */
    String email = "";
    String downloadPath = "";
    String message = "";
    String title = "";
    int alertType;
    /**
     * The RunAlert is built around this checker. statusLabel inside it reads "Checking..." and
     * changes to "Downloading..." only in downloadUpdate.
     */
    RunAlert statusDisplay = new RunAlert(this);
    private TextLabel statusLabel;

  UpdateChecker() {
    statusLabel = new TextLabel("     Checking...     ");
    statusDisplay.addComponent(statusLabel);
  }

  public final void run() {
    // Only status and message are reset here. title, alertType and downloadPath keep values from
    // an earlier run until an outcome overwrites them.
    status = -1;
    message = "";
    if (email.length() > 0) {
        status = downloadUpdate(email);
    } else {
        status = checkForUpdate();
    }
  }
  
private int checkForUpdate() {
    HttpPoster hp = new HttpPoster();
    byte[] data = buildRequestBody("check", "");
    String url = "http://www.vendor.example/list/downloads/checkupdate.php";
    String response;
    try {
        // Any IOException from the post ends the check with -12 and an error alert that holds the
        // exception's message.
        response = hp.httpPost(url, data);
    } catch (IOException ex) {
        message = "An error has occured. Error code: "
                + ex.getMessage();
        title = "Error";
        alertType = 3;
        return -12;
    }
    String newList[] = splitResponse(response);
    int result;
    // A Yes reply returns 0 with a prompt for an email address, taking the name and version from
    // fields 3 and 4. title and alertType are not set in this case.
    if (newList[0].trim().equals("Yes")) {
        result = 0;
        message = PhoneList.getAppName() + " " + newList[3] + " ver. " + newList[4] +
                " is available for download.\n";
        message = message + "Please enter your email address below to continue.";
    } else if (newList[0].trim().equals("No")) {
        result = 1;
        message = "You have the latest version. No updates are currently available.";
        title = "No Updates";
        alertType = 4;
    } else if (newList[0].trim().equals("Error")) {
        result = 2;
        // An Error reply uses the trimmed field 9 as the alert message.
        message = newList[9].trim();
        title = "Error";
        alertType = 3;
    } else { //garbage response
        result = 3;
        message = "Check for update failed. Please try again or go to our website "
                + "support.vendor.example for assistance.";
        title = "Error";
        alertType = 3;
    }
    return result;
  }
  
private int downloadUpdate(String email) {
    statusLabel.setText("Downloading...");
    HttpPoster hp = new HttpPoster();
    byte[] data = buildRequestBody("download", email);
    String url = "http://www.vendor.example/list/downloads/checkupdate.php";
    String response;
    try {
        // A network failure here gives the same -12 result and error alert as in checkForUpdate.
        response = hp.httpPost(url, data);
    } catch (IOException ex) {
        message = "An error has occured. Error code: "
                + ex.getMessage();
        title = "Error";
        alertType = 3;
        return -12;
    }
    String newList[] = splitResponse(response);
    int result;
    // A Download reply stores field 8, untrimmed, as downloadPath. message stays empty, as run
    // left it.
    if (newList[0].trim().equals("Download")) {
        result = 0;
        downloadPath = newList[8];
    } else if (newList[0].trim().equals("No")) {
        result = 1;
        message = "You have the latest version. No updates are currently available.";
        title = "No Updates";
        alertType = 4;
    } else if (newList[0].trim().equals("Error")) {
        result = 2;
        message = newList[9].trim();
        title = "Error";
        alertType = 3;
    } else { //garbage response
        result = 3;
        message = "Check for update failed. Please try again or go to our website "
                + "support.vendor.example for assistance.";
        title = "Error";
        alertType = 3;
    }
    return result;
  }
  
  /**
   * Adds action and email only when they are nonempty, and always ends with nothing=0. The text
   * built up in FormEncoder's buffer is returned as bytes in the platform default encoding.
   */
  private static byte[] buildRequestBody(String action, String email) {
    FormEncoder post = new FormEncoder();
    if (action.length() > 0) {
        post.addParam("action", action);
    }
    // The list, year and version values come from application properties, and dbversion comes from
    // the database's getAuthor.
    post.addParam("list", PhoneList.getInstance().getAppProperty("App-WebName"));
    post.addParam("year", PhoneList.getInstance().getAppProperty("App-Year"));
    post.addParam("version", PhoneList.getInstance().getAppProperty("MIDlet-Version"));
    post.addParam("dbversion", PhoneList.getDatabase().getAuthor());
    post.addParam("os", "jme");
    post.addParam("osversion", System.getProperty("java.version"));
    if (email.length() > 0) {
        post.addParam("email", email);
    }
    post.addParam("nothing", "0");

    String url = post.buffer.toString();
    return url.getBytes();
  }
  
// Splits the server response at every '|'.
private static String[] splitResponse(String response) {
    // Appending '|' means the last field is also terminated, so n separators give n+1 fields. For
    // example, "No|x" becomes "No|x|" and splits into "No" and "x"; an empty reply gives one empty
    // field.
    String fixedResponse = response + '|';
    int count = 0;
    // The first pass only counts separators to size the array. The second pass cuts out the
    // substrings between them.
    for (int pointer = -1;
         (pointer = fixedResponse.indexOf('|', pointer + 1)) >= 0;) {
      count++;
    }
    String[] newList = new String[count];
    int start = -1;
    int end = -1;
    int counter = 0;
    while ((end = fixedResponse.indexOf('|', start + 1)) != -1) {
      newList[counter++] = fixedResponse.substring(start + 1, end);
      start = end;
    }

    return newList;
  }
}
