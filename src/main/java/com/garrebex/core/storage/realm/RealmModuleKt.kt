package com.garrebex.core.storage.realm
