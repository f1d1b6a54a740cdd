package com.live.wea.widget.channel.service;

public interface NotificationConst {
    /**
     * WeatherNotificationService.prepareChannel creates its channel under this id.
     */
    String CHANNEL_NOTIFICATION = "notification";

    int ID_WEATHER = 1;
}
