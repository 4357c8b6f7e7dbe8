package com.nortetec.PhoneList11A;

final class UpdateInfo {

    String name;

    String description;

    int code;

}
