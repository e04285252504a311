package com.zenvinia.mytaxidriver.core.util.navigator
