package com.live.wea.widget.channel.service;

public interface NotificationConst {
    /**
     * WeatherNotificationService.prepareChannel creates its channel with the same literal.
     */
    String CHANNEL_NOTIFICATION = "notification";

    int ID_WEATHER = 1;
}
