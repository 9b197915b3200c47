package com.jaltatia.si.aiw.alarming;

/**
 * Marks classes that take part in alarming.
 */
public interface AlarmingConstants {
}
